package routehistory;

import android.content.SharedPreferences;

/**
 * Keeps a record of the routes the user opens from the route results: how many have been opened
 * and when the last one was.
 */
public class RouteHistory {

    static final String KEY_SELECTIONS = "route_selections";
    static final String KEY_LAST_SELECTION = "route_last_selection";

    private final SharedPreferences preferences;

    public RouteHistory(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** A route has been chosen now. */
    public void recordSelection() {
        preferences.edit()
                .putInt(KEY_SELECTIONS, getSelectionCount() + 1)
                .putLong(KEY_LAST_SELECTION, System.currentTimeMillis())
                .apply();
    }

    public int getSelectionCount() {
        return preferences.getInt(KEY_SELECTIONS, 0);
    }

    /** When the last route was chosen (milliseconds), or 0 when none has been. */
    public long getLastSelectionTime() {
        return preferences.getLong(KEY_LAST_SELECTION, 0L);
    }
}
