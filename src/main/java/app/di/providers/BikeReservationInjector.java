/*
 * Injection entry point that takes a BikeReservationActivity to receive its dependencies.
 */
package app.di.providers;

import com.selridex.main.tabs.tickets.rail.screens.bikereservation.controller.BikeReservationActivity;

public interface BikeReservationInjector {
    void inject(BikeReservationActivity target);
}
