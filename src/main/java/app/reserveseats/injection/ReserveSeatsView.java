/*
 * Lists what a seat-reservation screen must offer: a seat map, a list of coaches, a finished
 * reservation, errors and messages, plus ways to hide loading and clear the selection.
 */
package app.reserveseats.injection;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData;
import com.selridex.net.models.UserFriendlyException;

import menu.ParentMenuItem;

import java.util.ArrayList;
import java.util.List;

public interface ReserveSeatsView {

    void showSeatMap(ArrayList<String> codes, boolean isDora, boolean hasApprox, boolean hasDora, int deckCount, int availableSeats);

    void showError(UserFriendlyException exception);

    void hideLoading();

    void showReservation(MakeReservationData data);

    void clearSelection();

    void showMessage(String s);

    void showCoaches(List<? extends ParentMenuItem> coaches);
}
