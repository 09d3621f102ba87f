package app.travelcard.reservation;

import java.util.List;

import menu.AppScope;
import menu.ParentMenuItem;

/**
 * Reserves the travelcards ticked for a basket trip: they go into AppScope, where the review
 * screen that opened the travelcard screen reads them when it gets the result.
 */
public class ReservationPresenter {

    private final ReservationPresenterArgs args;

    public ReservationPresenter(ReservationPresenterArgs args) {
        this.args = args;
    }

    /** The trip the travelcards are for, handed back with the result. */
    public int getTripId() {
        return args.getTripId();
    }

    /** travelcards are all those on offer, the chosen ones selected. */
    public void reserve(List<ParentMenuItem> travelcards) {
        AppScope.setParentMenuItems(travelcards);
    }
}
