/*
 * Abstract presenter that only forwards an activity and a location provider to the BasePresenter
 * constructor.
 */
package app.search;

import android.app.Activity;

import location.LocationProvider;

public abstract class BaseLocationPresenter extends BasePresenter {
    public BaseLocationPresenter(
            final Activity activity,
            final LocationProvider locationSource) {
        super(activity, locationSource);
    }
}
