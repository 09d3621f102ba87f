/*
 * Fills the injected fields of a BikeReservationActivity from its BikeReservationModule and the
 * bindings held by the parent AppComponent2. The parent's TicketBackendApi provider is passed in
 * on its own and read lazily inside the seat-reservation state's supplier. Preferences and the
 * flavour provider are read from the parent's provider fields at injection time. New state,
 * service and scheduler objects are constructed on each inject call.
 */
package app.di3;

import javax.inject.Provider;

/**
 * The bike reservation screen's subcomponent (app.di.providers.BikeReservationInjector), in the
 * form Dagger generates. AppComponent's accessor
 * {@code app.di.providers.BikeReservationInjector plus(app.di.providers.BikeReservationModule module)}
 * returns new BikeReservationComponentImpl(this, module, ticketBackendApiProvider).
 */
final class BikeReservationComponentImpl implements app.di.providers.BikeReservationInjector {
    private final AppComponent2 component;
    private final app.di.providers.BikeReservationModule module;
    /**
     * Kept as a Provider rather than a resolved API, so the backend API is fetched only when the
     * reservation state's supplier runs.
     */
    private final Provider<app.api.transport.TicketBackendApi> apiProvider;

    /**
     * Only stores references; no binding is resolved until inject is called.
     */
    BikeReservationComponentImpl(AppComponent2 component, app.di.providers.BikeReservationModule module,
            Provider<app.api.transport.TicketBackendApi> apiProvider) {
        this.component = component;
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public void inject(com.selridex.main.tabs.tickets.rail.screens.bikereservation.controller.BikeReservationActivity target) {
        rail.bikereservation.BikeReservationInjector.injectSeatHelper(target, app.di.providers.BikeReservationPresentationFactory
                .providePreparedBikeReservationPresentation(module, new bikepresentation.BikeReservationState()));
        // The lambda defers building ReserveSeatsState, and with it the apiProvider.get() call,
        // until the contract factory invokes the supplier; each invocation creates a new state
        // with its own SchedulerProvider.
        rail.bikereservation.BikeReservationInjector.injectAnalytics(target, app.di.providers.ReserveSeatsContractFactory
                .provideReserveSeatsContract(module, () -> new seatstate.ReserveSeatsState(
                        app.di.providers.BikeReservationViewFactory.provideBikeReservationView(module), apiProvider.get(), new mt.SchedulerProvider())));
        rail.bikereservation.BikeReservationInjector.injectTicketPresenter(target, app.di.providers.ReservationServiceFactory
                .providePreparedReservationService(module, new bikeservice.BikeReservationService()));
        // Preferences and flavour come from the parent's shared providers and are resolved at
        // inject time, not at construction.
        rail.bikereservation.BikeReservationInjector.injectPreferences(target, component.preferencesManagerProvider.get());
        rail.bikereservation.BikeReservationInjector.injectSaveHelper(target, component.flavourProvider.get());
    }
}
