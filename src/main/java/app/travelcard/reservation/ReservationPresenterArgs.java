package app.travelcard.reservation;

import android.os.Bundle;

/**
 * Names the basket trip whose travelcards are being chosen, read from the screen's extras.
 */
public final class ReservationPresenterArgs {

    /** The extra that TravelcardReservationActivity.start writes the trip id to. */
    private static final String KEY_TRIP_ID = "trip_id";

    private final int tripId;

    public ReservationPresenterArgs(int tripId) {
        this.tripId = tripId;
    }

    /** A missing bundle or trip id gives trip 0, as Intent.getIntExtra would. */
    public static ReservationPresenterArgs fromBundle(Bundle bundle) {
        return new ReservationPresenterArgs(bundle == null ? 0 : bundle.getInt(KEY_TRIP_ID, 0));
    }

    public int getTripId() {
        return tripId;
    }
}
