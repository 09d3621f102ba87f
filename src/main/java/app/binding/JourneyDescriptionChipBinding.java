/*
 * Inflates or wraps the chip row layout. inflate creates the tree unattached, adds it to parent if
 * asked, and then bind finds the single ListDividerChipView below the LinearLayout root and stores
 * both. If the chip is missing, a NullPointerException is raised whose message carries the id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.listview.ListDividerChipView;

/**
 * Binding of item_ticket_details_journey_description_chip_view: a row holding a leg's operator
 * chip (id chip).
 */
public final class JourneyDescriptionChipBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ListDividerChipView chip;

    private JourneyDescriptionChipBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ListDividerChipView chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static JourneyDescriptionChipBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // With attach false, inflate returns the row itself; letting it attach would return
        // parent, and the LinearLayout cast in bind would then apply to the wrong view.
        final View root = inflater.inflate(R.layout.item_ticket_details_journey_description_chip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static JourneyDescriptionChipBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.chip;
            // Only descendants of the root are searched, so a root that is itself the chip would
            // not be found. A view of the wrong class under this id throws ClassCastException.
            final ListDividerChipView chip = ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }

            return new JourneyDescriptionChipBinding((LinearLayout) rootView, chip);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
