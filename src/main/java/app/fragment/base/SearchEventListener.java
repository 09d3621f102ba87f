package app.fragment.base;

import com.selridex.app.model.business.FirstGroupLocation;

/**
 * What a location search screen hears from its results and its location source: a result was
 * picked, the current location became available, or a lookup started.
 */
public interface SearchEventListener {

    void onLocationSelected(FirstGroupLocation location);

    void onLocationEnabled();

    void showLoadingState();
}
