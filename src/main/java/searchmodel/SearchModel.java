package searchmodel;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;

/**
 * The saved place the saved-place editor works on: the place being edited (its label, category and
 * preset flag are kept) or a new place, and the address chosen for it.
 */
public class SearchModel {

    private boolean editing;
    private String label;
    private SavedPlaceCategory category = SavedPlaceCategory.OTHER;
    private boolean preset;
    private FirstGroupLocation address;

    /** Starts editing the given place. */
    public void edit(String label, SavedPlaceCategory category, boolean preset, FirstGroupLocation address) {
        this.editing = true;
        this.label = label;
        this.category = category == null ? SavedPlaceCategory.OTHER : category;
        this.preset = preset;
        this.address = address;
    }

    public boolean isEditing() {
        return editing;
    }

    public String getLabel() {
        return label;
    }

    public FirstGroupLocation getAddress() {
        return address;
    }

    public void setAddress(FirstGroupLocation address) {
        this.address = address;
    }

    /**
     * The place as it now stands. A new place is named after its address; an edited one keeps its
     * label, so storing it replaces the original.
     */
    public SavedPlace.Builder toBuilder() {
        String name = label != null ? label : address != null ? address.getTitle() : null;
        return new SavedPlace.Builder().label(name).category(category).preset(preset).address(address);
    }
}
