/*
 * Wraps the inflated change-journey row so callers reach its one ListItemView through a typed
 * field instead of a lookup by id. Whether the row comes from inflate or from a view the caller
 * already holds, bind resolves the child once, and the object keeps it for its whole life.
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
 * Binding of item_ticket_details_change_journey: a ticket of the booking that can be changed, as one ListItemView.
 */
public final class ChangeJourneyBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ListItemView listItem;

    /**
     * Private, so every instance comes from bind with both views already found.
     */
    private ChangeJourneyBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ListItemView listItem) {
        this.rootView = rootView;
        this.listItem = listItem;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChangeJourneyBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the row itself, not the
        // parent, which bind needs. The view is added below only on request, and then parent must
        // not be null or addView throws.
        final View root = inflater.inflate(R.layout.item_ticket_details_change_journey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ChangeJourneyBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.listItem;
            final ListItemView listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            // Throws ClassCastException if the row's root is not a LinearLayout.
            return new ChangeJourneyBinding((LinearLayout) rootView, listItem);
        }
        // id still holds R.id.listItem here, the only id tried, so the message names that view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
