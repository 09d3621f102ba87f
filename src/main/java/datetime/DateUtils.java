package datetime;

import java.util.Calendar;

/**
 * Travel-date helpers of the route planner.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The current date and time. */
    public static Calendar now() {
        return Calendar.getInstance();
    }

    /**
     * True when both are null, or both name the same minute (seconds and below are not chosen in
     * the picker, so they don't count).
     */
    public static boolean isSame(Calendar a, Calendar b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.getTimeInMillis() / 60000L == b.getTimeInMillis() / 60000L;
    }
}
