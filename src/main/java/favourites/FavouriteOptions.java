package favourites;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.firsthulltrains.R;
import com.selridex.app.persistence.Favourite;

/**
 * The options offered for a favourite on the plan dashboard.
 */
public final class FavouriteOptions {

    private FavouriteOptions() {
    }

    /**
     * Shows the options for one favourite in the given fragment manager. The choice goes to the
     * callbacks, which are the fragment that owns the manager (getChildFragmentManager()).
     */
    public static class FavouriteOptionsDialog {
        private final FragmentManager fragmentManager;
        private final DialogCallbacks callbacks;
        private final Favourite favourite;

        public FavouriteOptionsDialog(FragmentManager fragmentManager, DialogCallbacks callbacks,
                Favourite favourite) {
            this.fragmentManager = fragmentManager;
            this.callbacks = callbacks;
            this.favourite = favourite;
        }

        public void show() {
            OptionsFragment fragment = new OptionsFragment();
            fragment.favourite = favourite;
            fragment.callbacks = callbacks;
            fragment.show(fragmentManager, "favourite_options");
        }
    }

    /** The dialog itself; after recreation it reaches the callbacks through its parent fragment. */
    public static class OptionsFragment extends DialogFragment {
        Favourite favourite;
        DialogCallbacks callbacks;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (callbacks == null) {
                Fragment parent = getParentFragment();
                if (parent instanceof DialogCallbacks) callbacks = (DialogCallbacks) parent;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setTitle(favourite != null && favourite.getId() != null
                            ? favourite.getId() : getString(R.string.favourite_options_title))
                    .setNegativeButton(android.R.string.cancel, null);
            if (favourite != null) {
                builder.setItems(new CharSequence[] {getString(R.string.favourite_options_add)},
                        (dialog, which) -> {
                            if (callbacks != null) callbacks.onFavouriteAdded(favourite);
                        });
            }
            return builder.create();
        }
    }
}
