/*
 * Injects the seat reservation activity through a module built around that activity. One analytics
 * object is created per inject call and shared by the coach presenter slot and the reservation
 * presentation. The ticket presenter gets the backend API provider and a resource provider built
 * from the app context.
 */
package app.di3;

import javax.inject.Provider;

/**
 * The seat reservation screen's injection, in the form Dagger generates, through the first
 * commit's ReserveSeatsModule and ReserveSeatsInjector. AppComponent's accessor
 * {@code void inject(com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity activity)}
 * runs new ReserveSeatsComponentImpl(this, ticketBackendApiProvider).inject(activity).
 */
final class ReserveSeatsComponentImpl {
    private final AppComponent2 component;
    private final Provider<app.api.transport.TicketBackendApi> apiProvider;

    ReserveSeatsComponentImpl(AppComponent2 component, Provider<app.api.transport.TicketBackendApi> apiProvider) {
        this.component = component;
        this.apiProvider = apiProvider;
    }

    void inject(com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity activity) {
        // A new module is made on each inject call, bound to this activity;
        // module::provideActivity lets the factories fetch the activity only when they need it.
        app.reserveseats.di.ReserveSeatsModule module = new app.reserveseats.di.ReserveSeatsModule(activity);
        // Created once so that the instance injected as the coach presenter is the same one the
        // reservation supplier below returns.
        app.seatreservation.SeatReservationAnalytics analytics =
                module.provideSeatReservationAnalytics(new app.reserveseats.analytics.SeatReservationAnalyticsImpl());
        // The network manager wraps a presenter built by the generated factory; the resource
        // provider supplier creates a new provider each time it is called.
        app.reserveseats.injection.ReserveSeatsInjector.injectTicketPresenter(activity, module.provideNetworkManager(
                app.reserveseats.ReserveSeatsPresenter_Factory.newInstance(module::provideActivity, apiProvider,
                        () -> new providers.ResourceProvider(component.contextProvider.get()))));
        app.reserveseats.injection.ReserveSeatsInjector.injectPreferences(activity, component.preferencesManagerProvider.get());
        app.reserveseats.injection.ReserveSeatsInjector.injectCoachPresenter(activity, analytics);
        app.reserveseats.injection.ReserveSeatsInjector.injectSeatPresenter(activity, module.providePresentation(
                app.reservation.ReservationFactory.newReservationInstance(
                        module::provideActivity,
                        () -> new app.common.NetworkHelper(component.contextProvider.get()),
                        () -> analytics,
                        () -> component.flavourProvider.get())));
    }
}
