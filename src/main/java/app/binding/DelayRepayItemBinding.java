/*
 * Binds a ConstraintLayout row to its two required children, a list item view and a divider, found
 * by id under the given root. No inflate method exists here, so callers pass a view they inflated
 * themselves, and bind either returns a complete binding or throws.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.listview.ListItemView;
import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DelayRepayItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final ListItemView delayRepayItem;
    @androidx.annotation.NonNull
    public final ListDividerSurface divider;

    private DelayRepayItemBinding(@androidx.annotation.NonNull final ConstraintLayout rootView,
            @androidx.annotation.NonNull final ListItemView delayRepayItem,
            @androidx.annotation.NonNull final ListDividerSurface divider) {
        this.rootView = rootView;
        this.delayRepayItem = delayRepayItem;
        this.divider = divider;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DelayRepayItemBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // break leaves this block and skips the return, so control reaches the throw below only
        // when a lookup came back null, with id still holding that lookup's id; a row with no
        // divider child throws naming R.id.divider.
        missingId: {
            id = R.id.delayRepayItem;
            final ListItemView delayRepayItem = ViewBindings.findChildViewById(rootView, id);
            if (delayRepayItem == null) {
                break missingId;
            }

            id = R.id.divider;
            final ListDividerSurface divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new DelayRepayItemBinding((ConstraintLayout) rootView, delayRepayItem, divider);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
