/*
 * Dependency-injection factory that builds a new SelvoDorPresenterImpl each time get() is called.
 * The constructor or create() stores the nine providers, and get() hands them to newInstance,
 * which resolves each provider and passes the values by position to the presenter's constructor.
 * Nothing is cached, so two get() calls yield two distinct presenters, and any dependency that a
 * provider creates fresh is created again as well.
 */
package app.journey;

import common.EditJourneyActions;
import providers.ResourceProvider;

import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;

import config.ConfigManager2;
import dagger.internal.Factory;
import repository.FareRepository;
import repository.TicketRepository;
import javax.inject.Provider;
import service.ServiceRepository;

import ticket.selection.delegate.DelegateDataProvider;

/**
 * Builds SelvoDorPresenterImpl from nine providers, which it keeps unresolved until get()
 * is called.
 */
public final class SelvoDorPresenterFactory implements Factory<SelvoDorPresenterImpl> {

    /**
     * Supplies the ResourceProvider, which is the presenter's first constructor argument.
     */
    private final Provider<ResourceProvider> routerProvider;

    private final Provider<PreferencesManager> preferencesProvider;

    private final Provider<TicketRepository> ticketRepositoryProvider;

    /**
     * Supplies the DelegateDataProvider typed to SelvoDor, which is passed fourth.
     */
    private final Provider<DelegateDataProvider<SelvoDor>> selectionHolderProvider;

    private final Provider<ServiceRepository> serviceProvider;

    /**
     * Supplies the ConfigManager2, which is passed sixth.
     */
    private final Provider<ConfigManager2> trackerProvider;

    /**
     * Supplies the EditJourneyActions, which is passed seventh.
     */
    private final Provider<EditJourneyActions> navigatorProvider;

    private final Provider<FareRepository> fareProvider;

    /**
     * Supplies the DataHolder, which is the last constructor argument.
     */
    private final Provider<DataHolder> dataHolderProvider;

    /**
     * Stores the providers without calling get() on any of them, so constructing the factory
     * creates no dependency; a null provider is not noticed here and only fails with a
     * NullPointerException once get() runs.
     */
    public SelvoDorPresenterFactory(Provider<ResourceProvider> routerProvider,
            Provider<PreferencesManager> preferencesProvider,
            Provider<TicketRepository> ticketRepositoryProvider,
            Provider<DelegateDataProvider<SelvoDor>> selectionHolderProvider,
            Provider<ServiceRepository> serviceProvider,
            Provider<ConfigManager2> trackerProvider,
            Provider<EditJourneyActions> navigatorProvider,
            Provider<FareRepository> fareProvider,
            Provider<DataHolder> dataHolderProvider) {

        this.routerProvider = routerProvider;
        this.preferencesProvider = preferencesProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.selectionHolderProvider = selectionHolderProvider;
        this.serviceProvider = serviceProvider;
        this.trackerProvider = trackerProvider;
        this.navigatorProvider = navigatorProvider;
        this.fareProvider = fareProvider;
        this.dataHolderProvider = dataHolderProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same arguments in the same
     * order.
     */
    public static SelvoDorPresenterFactory create(Provider<ResourceProvider> routerProvider,
            Provider<PreferencesManager> preferencesProvider,
            Provider<TicketRepository> ticketRepositoryProvider,
            Provider<DelegateDataProvider<SelvoDor>> selectionHolderProvider,
            Provider<ServiceRepository> serviceProvider,
            Provider<ConfigManager2> trackerProvider,
            Provider<EditJourneyActions> navigatorProvider,
            Provider<FareRepository> fareProvider,
            Provider<DataHolder> dataHolderProvider) {

        return new SelvoDorPresenterFactory(routerProvider, preferencesProvider, ticketRepositoryProvider,
                selectionHolderProvider, serviceProvider, trackerProvider, navigatorProvider, fareProvider,
                dataHolderProvider);
    }

    /**
     * Calls get() on every provider once, in parameter order, and passes the results by position.
     * The argument list must follow the SelvoDorPresenterImpl constructor's parameter
     * order.
     */
    public static SelvoDorPresenterImpl newInstance(Provider<ResourceProvider> routerProvider,
            Provider<PreferencesManager> preferencesProvider, Provider<TicketRepository> ticketRepositoryProvider,
            Provider<DelegateDataProvider<SelvoDor>> selectionHolderProvider,
            Provider<ServiceRepository> serviceProvider, Provider<ConfigManager2> trackerProvider,
            Provider<EditJourneyActions> navigatorProvider, Provider<FareRepository> fareProvider,
            Provider<DataHolder> dataHolderProvider) {

        // Java evaluates arguments left to right, so routerProvider.get() runs first and
        // dataHolderProvider.get() runs last; if one provider throws, the later ones are never
        // called and no presenter is built.
        return new SelvoDorPresenterImpl(routerProvider.get(), preferencesProvider.get(),
                ticketRepositoryProvider.get(), selectionHolderProvider.get(), serviceProvider.get(),
                trackerProvider.get(), navigatorProvider.get(), fareProvider.get(), dataHolderProvider.get());
    }

    @Override
    public SelvoDorPresenterImpl get() {
        // Passes the stored providers rather than resolved values, so each call resolves all nine
        // afresh; for example, two calls make eighteen provider get() calls and produce two
        // presenters.
        return newInstance(routerProvider, preferencesProvider, ticketRepositoryProvider,
                selectionHolderProvider, serviceProvider, trackerProvider, navigatorProvider, fareProvider,
                dataHolderProvider);
    }
}
