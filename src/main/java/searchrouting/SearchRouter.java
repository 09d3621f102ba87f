package searchrouting;

import com.selridex.app.persistence.SavedPlace;

/**
 * Where the saved-place editor goes next: back to its opener with the edited place, or back
 * without a change.
 */
public interface SearchRouter {

    void finishWithPlace(SavedPlace.Builder savedPlace);

    void cancel();
}
