package app.search;

import android.app.Activity;

import config.ConfigManager2;
import flavour.FlavourProvider;
import location.LocationProvider;

/**
 * The base of the search presenters that use the device location: the activity they serve, its
 * location source, and the settings and flavour that CallbackFieldSetters sets.
 */
public abstract class BasePresenter {

    protected final Activity activity;
    protected final LocationProvider locationSource;
    ConfigManager2 configManager;
    FlavourProvider flavourProvider;

    public BasePresenter(Activity activity, LocationProvider locationSource) {
        this.activity = activity;
        this.locationSource = locationSource;
    }
}
