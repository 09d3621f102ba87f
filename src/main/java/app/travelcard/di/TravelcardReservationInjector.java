/*
 * Declares one method that fills the injected members of a TravelcardReservationActivity.
 */
package app.travelcard.di;

import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity;

public interface TravelcardReservationInjector {

    void injectMembers(TravelcardReservationActivity target);
}
