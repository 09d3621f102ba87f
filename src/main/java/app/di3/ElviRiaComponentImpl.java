package app.di3;

import android.content.Context;

import app.di.modules.ContextFactory;
import app.di.modules.ElviRiaModule;
import app.di.modules.EpServiceFactory;
import app.di.modules.FpServiceFactory;
import app.di.modules.GpServiceFactory;
import app.di.modules.GpdServiceFactory;
import app.di.modules.LpServiceFactory;
import app.di.modules.ServiceProviderFactory;
import app.elviria.ElviRiaTracker_Factory;
import app.ticketing.PresenterInjector;

import javax.inject.Provider;

/**
 * The ticket delivery screen's injector (app.di.modules.ModuleInjector), in the form Dagger
 * generates: the first commit's ElviRiaModule over the fragment and its factories, written into
 * the fragment through PresenterInjector. AppComponent's accessor
 * {@code app.di.modules.ModuleInjector elviRiaInjector()} returns
 * new ElviRiaComponentImpl(this, deliveryGatewayProvider), where deliveryGatewayProvider gives an
 * app.checkout.NetworkManager over the TicketBackendApi.
 */
final class ElviRiaComponentImpl implements app.di.modules.ModuleInjector {
    private final AppComponent2 component;
    private final Provider<app.checkout.NetworkManager> networkManagerProvider;

    ElviRiaComponentImpl(AppComponent2 component, Provider<app.checkout.NetworkManager> networkManagerProvider) {
        this.component = component;
        this.networkManagerProvider = networkManagerProvider;
    }

    @Override
    public void inject(app.ticketing.ElviRiaFragment fragment) {
        ElviRiaModule module = new ElviRiaModule(fragment);
        Provider<Context> contextProvider = ContextFactory.create(module);
        com.selridex.app.persistence.PreferencesManager preferences = component.preferencesManagerProvider.get();
        com.selridex.app.persistence.SecureStorageManager secureStorage = component.secureStorageManagerProvider.get();
        // The options view: the delegate that draws the list, with the fragment as its controller.
        app.obnovio.ElviRiaFragment delegate = new app.obnovio.ElviRiaFragment(GpServiceFactory.create(module).get());
        delegate.setElviRiaStore(new app.common.NetworkHelper(component.contextProvider.get()));
        delegate.setMPreferencesManager(preferences);
        delegate.setSecureStorage(secureStorage);
        delegate.setFeatureToggleProvider(new app.resources.FeatureToggleProvider());
        PresenterInjector.setElviRiaContract(fragment, LpServiceFactory.create(module, () -> delegate).get());
        PresenterInjector.setCheckoutStore(fragment, ServiceProviderFactory.create(module, networkManagerProvider).get());
        // The container activity drives the flow (its step title and result).
        PresenterInjector.setFlowController(fragment, GpdServiceFactory.create(module).get());
        PresenterInjector.setPreferencesManager(fragment, preferences);
        PresenterInjector.setSecureStorageManager(fragment, secureStorage);
        PresenterInjector.setSession(fragment, new app.navigation.AppRouter());
        PresenterInjector.setNetworkHelper(fragment, new app.common.NetworkHelper(component.contextProvider.get()));
        PresenterInjector.setElviRiaAnalyticsContract(fragment,
                EpServiceFactory.create(module, app.analytics.ElviRiaAnalytics::new).get());
        PresenterInjector.setApptentiveTrackingContract(fragment,
                FpServiceFactory.create(module, ElviRiaTracker_Factory.create(component.eventTrackerProvider, contextProvider)).get());
    }
}
