/*
 * Callbacks a reservation screen implements: receiving a MakeReservationData result, dismissing
 * progress, reporting whether an error is shown, and showing an unknown error.
 */
package app.reservation;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData;

import app.search.ViewCreatedListener;

public interface ReservationView extends ViewCreatedListener {
    void onReservationResponse(MakeReservationData makeReservationData);

    void dismissProgressDialog();

    boolean hasErrorShown();

    void showUnknownError();
}
