package searchcontroller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;

import app.fragment.base.ActivityLauncher;

import searchmodel.SearchModel;

/**
 * Keeps the saved-place editor's model: reads the place to edit from the screen's intent (none for
 * a new place) and applies the address the user picks.
 */
public class SearchController {

    public static final String EXTRA_LABEL = "saved_place_label";
    public static final String EXTRA_CATEGORY = "saved_place_category";
    public static final String EXTRA_PRESET = "saved_place_preset";
    public static final String EXTRA_ADDRESS = "saved_place_address";

    private final SearchModel model;
    private final ActivityLauncher host;

    public SearchController(SearchModel model, ActivityLauncher host) {
        this.model = model;
        this.host = host;
    }

    /** The intent that opens the editor on the given place. */
    public static Intent editIntent(Fragment fragment, Class<?> screen, SavedPlace savedPlace) {
        return new Intent(fragment.requireContext(), screen)
                .putExtra(EXTRA_LABEL, savedPlace.getLabel())
                .putExtra(EXTRA_CATEGORY, savedPlace.getCategory().categoryId)
                .putExtra(EXTRA_PRESET, savedPlace.isPreset())
                .putExtra(EXTRA_ADDRESS, savedPlace.getAddress());
    }

    /** Loads the place to edit from the host's intent; without one the editor makes a new place. */
    public void start() {
        Intent intent = host.getIntent();
        if (intent != null && intent.hasExtra(EXTRA_LABEL)) {
            model.edit(intent.getStringExtra(EXTRA_LABEL),
                    SavedPlaceCategory.fromId(intent.getIntExtra(EXTRA_CATEGORY, SavedPlaceCategory.OTHER.categoryId)),
                    intent.getBooleanExtra(EXTRA_PRESET, false),
                    intent.getParcelableExtra(EXTRA_ADDRESS));
        }
    }

    public boolean isEditing() {
        return model.isEditing();
    }

    public String getLabel() {
        return model.getLabel();
    }

    /** The current address's text, to start the search from; empty when there is none. */
    public String getInitialQuery() {
        FirstGroupLocation address = model.getAddress();
        return address == null || address.getTitle() == null ? "" : address.getTitle();
    }

    /** Sets the picked address and returns the place as it now stands. */
    public SavedPlace.Builder onLocationSelected(FirstGroupLocation location) {
        model.setAddress(location);
        return model.toBuilder();
    }
}
