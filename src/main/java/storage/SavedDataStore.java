package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

/**
 * The place the plan dashboard was last searched around (its search text and position), kept
 * across screens until the user resets the search.
 */
public class SavedDataStore {

    private static final String PREFS = "dashboard_saved_data";
    private static final String SEARCH_TEXT = "search_text";
    private static final String SEARCH_LAT = "search_lat";
    private static final String SEARCH_LNG = "search_lng";

    private final SharedPreferences prefs;

    public SavedDataStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setSearchText(String searchText) {
        prefs.edit().putString(SEARCH_TEXT, searchText).apply();
    }

    /** The text of the last place search; null when none is kept. */
    public String getSearchText() {
        return prefs.getString(SEARCH_TEXT, null);
    }

    public void setSearchLocation(double lat, double lng) {
        prefs.edit().putLong(SEARCH_LAT, Double.doubleToRawLongBits(lat))
                .putLong(SEARCH_LNG, Double.doubleToRawLongBits(lng)).apply();
    }

    /** The position of the last place search; null when none is kept. */
    public LatLng getSearchLocation() {
        if (!prefs.contains(SEARCH_LAT) || !prefs.contains(SEARCH_LNG)) {
            return null;
        }
        return new LatLng(Double.longBitsToDouble(prefs.getLong(SEARCH_LAT, 0)),
                Double.longBitsToDouble(prefs.getLong(SEARCH_LNG, 0)));
    }

    /** Forgets the searched place. */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
