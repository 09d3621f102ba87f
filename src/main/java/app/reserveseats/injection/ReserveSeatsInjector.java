/*
 * Static helpers that write dependencies straight into fields of a ReserveSeatsActivity, one field
 * per method. Because the activity lives in another package, those fields must be public. Method
 * names do not always match the field they set: injectSeatPresenter sets reservationView and
 * injectCoachPresenter sets seatReservationAnalytics.
 */
package app.reserveseats.injection;

import app.reservation.ReservationView;
import app.reserveseats.ReserveSeatsContract;
import app.seatreservation.SeatReservationAnalytics;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity;

public final class ReserveSeatsInjector {

    public static void injectTicketPresenter(ReserveSeatsActivity target, ReserveSeatsContract ticketPresenter) {
        target.ticketPresenter = ticketPresenter;
    }

    public static void injectPreferences(ReserveSeatsActivity target, PreferencesManager preferences) {
        target.preferences = preferences;
    }

    public static void injectSeatPresenter(ReserveSeatsActivity target, ReservationView reservationView) {
        target.reservationView = reservationView;
    }

    public static void injectCoachPresenter(ReserveSeatsActivity target, SeatReservationAnalytics seatReservationAnalytics) {
        target.seatReservationAnalytics = seatReservationAnalytics;
    }
}
