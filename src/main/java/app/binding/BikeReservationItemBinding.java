/*
 * Wraps a ConstraintLayout root that holds a list item view and a divider surface. Callers pass an
 * already inflated root to bind, which resolves both children by ID and stores them with the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.listview.ListItemView;
import com.firsthulltrains.R;

public final class BikeReservationItemBinding implements androidx.viewbinding.ViewBinding {
    public final ListItemView bikeReservationItemView;
    public final ListDividerSurface divider;
    private final ConstraintLayout root;

    private BikeReservationItemBinding(ConstraintLayout root, ListItemView bikeReservationItemView, ListDividerSurface divider) {
        this.root = root;
        this.bikeReservationItemView = bikeReservationItemView;
        this.divider = divider;
    }

    /**
     * The list item is looked up before the divider, and i tracks the current ID so the
     * NullPointerException names whichever child is missing first. The root is cast to
     * ConstraintLayout only after both lookups succeed.
     */
    public static BikeReservationItemBinding bind(View view) {
        int i = R.id.bikeReservationItemView;
        ListItemView listItemView = (ListItemView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (listItemView != null) {
            i = R.id.divider;
            ListDividerSurface listDividerSurface = (ListDividerSurface) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (listDividerSurface != null) {
                return new BikeReservationItemBinding((ConstraintLayout) view, listItemView, listDividerSurface);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
