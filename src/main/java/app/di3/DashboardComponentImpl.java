/*
 * Fills every injected field of a DashboardFragment in one pass. Context, preferences and secure
 * storage are resolved once from the parent component and reused, so the presenter and the
 * fragment receive the same preferences and secure storage. One SavedDataStore and one
 * DashboardPresenter are created per inject call and shared: the store goes to both the presenter
 * and the fragment, and the presenter goes to both the departures controller and the fragment. The
 * remaining collaborators are built new, most of them around module.provideFragment().
 */
package app.di3;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import analytics.DashboardAnalytics;
import app.navigation.AppRouter;
import app.plan.dashboard.DashboardFragment;
import app.plan.dashboard.DashboardFragmentInjector;
import departures.DeparturesController;
import injection.DashboardComponent;
import injection.DashboardModule;
import journeyplanner.JourneyPlanner;
import location.LocationProvider;
import permission.PermissionHelper;
import presenters.DashboardPresenter;
import storage.SavedDataStore;

/**
 * The plan dashboard's subcomponent: sets every field of DashboardFragment through the first
 * commit's DashboardFragmentInjector. The presenter, the backend loads (over the app's
 * TicketBackendApi) and the journey planner are the screen's own; preferences, secure storage,
 * remote settings and analytics are the app's.
 * Accessor in AppComponent: {@code injection.DashboardComponent plus(injection.DashboardModule module);}
 */
final class DashboardComponentImpl implements DashboardComponent {

    private final AppComponent2 appComponent;
    private final DashboardModule module;

    DashboardComponentImpl(AppComponent2 appComponent, DashboardModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    @Override
    public void inject(DashboardFragment fragment) {
        // Each provider is read once and the result reused below, so one instance reaches both the
        // presenter and the fragment's own fields.
        Context context = appComponent.contextProvider.get();
        PreferencesManager preferences = appComponent.preferencesManagerProvider.get();
        SecureStorageManager secureStorage = appComponent.secureStorageManagerProvider.get();
        // One store, shared by the presenter and by injectSavedDataStore below.
        SavedDataStore savedDataStore = new SavedDataStore(context);
        // Built before any field is injected because the departures controller needs it as a
        // constructor argument.
        DashboardPresenter presenter = new DashboardPresenter(module.provideFragment(), preferences,
                secureStorage, savedDataStore);

        DashboardFragmentInjector.injectRouter(fragment, new AppRouter());
        DashboardFragmentInjector.injectSavedDataStore(fragment, savedDataStore);
        // Remote settings come from the app's ConfigManager2 binding.
        DashboardFragmentInjector.injectFeatureConfig(fragment, appComponent.configManagerProvider.get());
        // A new DashboardAnalytics wraps the app's shared analytics on each inject call.
        DashboardFragmentInjector.injectAnalytics(fragment, new DashboardAnalytics(appComponent.analyticsProvider.get()));
        DashboardFragmentInjector.injectLocationProvider(fragment, new LocationProvider(context));
        // The controller gets the same presenter the fragment receives below, plus the app's
        // TicketBackendApi for its backend loads.
        DashboardFragmentInjector.injectDeparturesController(fragment, new DeparturesController(
                module.provideFragment(), appComponent.ticketBackendApiProvider.get(), presenter));
        DashboardFragmentInjector.injectPermissionHelper(fragment, new PermissionHelper(module.provideFragment()));
        DashboardFragmentInjector.injectJourneyPlanner(fragment, new JourneyPlanner(module.provideFragment()));
        DashboardFragmentInjector.injectPreferences(fragment, preferences);
        DashboardFragmentInjector.injectDashboardPresenter(fragment, presenter);
        DashboardFragmentInjector.injectSecureStorage(fragment, secureStorage);
    }
}
