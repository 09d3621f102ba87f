package app.di3;

import app.ticketsearch.SearchFieldInjector;
import app.ticketsearch.TicketSearchFragment;
import di.TicketSearchComponent;
import di.TicketSearchModule;
import providers.ResourceProvider;
import recentsearches.TicketSearchAdapter;
import ticketsearch.SearchModule;

/**
 * The ticket search form's subcomponent: builds its presenter (ticketsearch.SearchModule) and
 * sets the form's fields directly. The first commit's SearchModuleProvider/SearchFieldInjector are
 * not used: the former needs classes the build lacks, the latter writes other types.
 * Accessor in AppComponent: {@code di.TicketSearchComponent plus(di.TicketSearchModule module);}
 */
final class TicketSearchComponentImpl implements TicketSearchComponent {

    private final AppComponent2 appComponent;
    private final TicketSearchModule module;

    TicketSearchComponentImpl(AppComponent2 appComponent, TicketSearchModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    @Override
    public void inject(TicketSearchFragment fragment) {
        ResourceProvider resourceProvider = new ResourceProvider(appComponent.contextProvider.get());
        SearchModule presenter = new SearchModule(
                resourceProvider,
                appComponent.preferencesManagerProvider.get(),
                app.gallenor.GalleNorAnalyticsImpl_Factory.create(appComponent.analyticsProvider::get).get(),
                appComponent.flavourProvider.get(),
                appComponent.remoteConfigProvider.get(),
                appComponent.ticketBackendApiProvider.get(),
                new mt.SchedulerProvider());
        // A tap on a recent search puts its stations back on the form.
        TicketSearchAdapter recentSearchesAdapter = new TicketSearchAdapter();
        recentSearchesAdapter.setListener(presenter::onRecentSearchSelected);
        // BaseFragment2's members.
        fragment.setAuthDao(appComponent.authDaoProvider.get());
        fragment.setConfigManager(new config.ConfigManager());
        fragment.setIntentUtils(new util.IntentUtils());
        // The form's own members, through its members injector.
        SearchFieldInjector.setNavigator(fragment, presenter);
        SearchFieldInjector.setClock(fragment, resourceProvider);
        SearchFieldInjector.setMapper(fragment, module.provideParentController());
        SearchFieldInjector.setAnalytics(fragment, recentSearchesAdapter);
        SearchFieldInjector.setStateHandler(fragment, appComponent.flavourProvider.get());
        SearchFieldInjector.setPreferences(fragment, appComponent.remoteConfigProvider.get());
    }
}
