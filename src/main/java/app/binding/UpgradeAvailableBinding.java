/*
 * Binds a layout whose LinearLayout root wraps a single ListItemView. inflate creates the view,
 * adds it to parent when asked, and calls bind. bind looks up the one child and throws with
 * listItemView when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.listview.ListItemView;

/**
 * Binding of item_ticket_details_upgrade_available: the upgrade offer of a ticket, one ListItemView.
 */
public final class UpgradeAvailableBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ListItemView listItemView;

    private UpgradeAvailableBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ListItemView listItemView) {
        this.rootView = rootView;
        this.listItemView = listItemView;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static UpgradeAvailableBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, the inflater still uses parent for layout params. The add is
        // done explicitly, and only when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_ticket_details_upgrade_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UpgradeAvailableBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.listItemView;
            // The result is typed on assignment, so a view with this id that is not a ListItemView
            // throws ClassCastException instead of reaching the null check.
            final ListItemView listItemView = ViewBindings.findChildViewById(rootView, id);
            if (listItemView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Because findChildViewById searches
            // only children, the root itself can never be the match for listItemView.
            return new UpgradeAvailableBinding((LinearLayout) rootView, listItemView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
