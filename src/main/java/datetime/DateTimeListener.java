package datetime;

import java.util.Calendar;

/**
 * What the route results' controls report to the screen: a new travel date and time type chosen in
 * the date/time picker, and the retry button of the error state.
 */
public interface DateTimeListener {

    /**
     * @param date            the chosen date and time
     * @param isDepartureTime true for a departure time, false for an arrive-by time
     */
    void onTravelDateChanged(Calendar date, boolean isDepartureTime);

    /** The user asked to plan again after an error. */
    void onRetryClicked();
}
