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
    private final Provider<app.api.transport.TicketBackendApi> apiProvider;

    BikeReservationComponentImpl(AppComponent2 component, app.di.providers.BikeReservationModule module,
            Provider<app.api.transport.TicketBackendApi> apiProvider) {
        this.component = component;
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public void inject(com.selridex.main.tabs.tickets.rail.screens.bikereservation.controller.BikeReservationActivity target) {
        target.setMPresentation(module.bikeReservationPresentation(new bikepresentation.BikeReservationState()));
        target.setMNetworkManager(new seatstate.ReserveSeatsState(
                module.bikeReservationView(), apiProvider.get(), new mt.SchedulerProvider()));
        target.setMBikeReservationAnalytics(module.reservationService(new bikeservice.BikeReservationService()));
        target.setMPreferencesManager(component.preferencesManagerProvider.get());
        target.setMFlavourProvider(component.flavourProvider.get());
    }
}
