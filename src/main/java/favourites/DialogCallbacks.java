package favourites;

import com.selridex.app.persistence.Favourite;

/**
 * Receives the choice made in the favourite options dialog.
 */
public interface DialogCallbacks {

    /** The user chose to keep the favourite (add it to the stored favourites). */
    void onFavouriteAdded(Favourite favourite);
}
