package app.fragment.base;

import android.text.InputFilter;

import com.selridex.app.model.business.FirstGroupLocation;

/**
 * The screen-side services a location search presenter drives: searching and picking locations,
 * the current location (permission, fix, loading state), the title and the close action.
 */
public interface LocationService {

    /** Fewest characters a query needs before it is searched or submitted. */
    int getMinQueryLength();

    /** Filter for the characters the search field accepts; null for none. */
    InputFilter getInputFilter();

    void searchLocations(String query);

    void selectLocation(FirstGroupLocation location);

    boolean isLocationServiceEnabled();

    void requestPermission();

    void fetchLocation();

    void showLoading();

    void applyTitle(String title);

    void handleClick();
}
