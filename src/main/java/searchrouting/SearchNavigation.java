package searchrouting;

import android.app.Activity;

import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceExtrasSingleton;

import javax.inject.Inject;

/**
 * Ends the saved-place editor. The edited place goes back through SavedPlaceExtrasSingleton (the
 * opener reads it on RESULT_OK); a cancel clears it there.
 */
public class SearchNavigation implements SearchRouter {

    private final Activity activity;

    @Inject
    public SearchNavigation(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void finishWithPlace(SavedPlace.Builder savedPlace) {
        SavedPlaceExtrasSingleton.INSTANCE.setOnActivityResultBuilder(savedPlace);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void cancel() {
        SavedPlaceExtrasSingleton.INSTANCE.setOnActivityResultBuilder(null);
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
