package app.travelcard.payment;

/**
 * Names the trip whose travelcards are paid for with the basket.
 */
public final class PaymentPresenterArgs {

    private final int tripId;

    public PaymentPresenterArgs(int tripId) {
        this.tripId = tripId;
    }

    public int getTripId() {
        return tripId;
    }
}
