package app.search;

import android.app.Activity;

import location.LocationSource;

/**
 * Adds no behaviour; only forwards the activity and location source to BasePresenter.
 */
public abstract class BaseLocationPresenter extends BasePresenter {
    public BaseLocationPresenter(
            final Activity activity,
            final LocationSource locationSource) {
        super(activity, locationSource);
    }
}
