/*
 * Turns the favourite flag into one of two string resources and shows it as a short toast on the
 * context given at construction.
 */
package alerts;

import android.content.Context;
import android.widget.Toast;

import com.firsthulltrains.R;

/**
 * Shows the outcome as a short toast.
 */
public class AlertsNotifierImpl implements AlertsNotifier {

    private final Context context;

    public AlertsNotifierImpl(Context context) {
        this.context = context;
    }

    @Override
    public void notifyFavouriteChanged(boolean favourite) {
        // true picks the added text, false the removed one.
        Toast.makeText(context, favourite ? R.string.realtime_favourite_added : R.string.realtime_favourite_removed,
                Toast.LENGTH_SHORT).show();
    }
}
