/*
 * Presenter contract: submit a reservation request for a basket id, and cancel it through the
 * inherited Cancellable.
 */
package app.reserveseats;

import app.api.transport.Cancellable;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest;

public interface ReserveSeatsContract extends Cancellable {

    void makeReservation(int basketId, MakeReservationRequest request);
}
