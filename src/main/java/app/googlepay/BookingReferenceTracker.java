package app.googlepay;

/**
 * Reports the booking reference screen of a booking paid with Google Pay, one method per booking
 * type.
 */
public interface BookingReferenceTracker {

    void trackOpenReturnBooking();

    void trackSeasonBooking();

    void trackReturnBooking();

    void trackSingleBooking();
}
