/*
 * Wraps the divider row layout, whose inflated root is itself the ListDivider, so bind does no
 * child lookup and rootView and divider refer to one object. inflate builds the row, optionally
 * adds it to parent, then hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.selridex.designcomponents.listview.ListDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding of item_ticket_details_list_divider: a row that is one ListDivider (id divider).
 */
public final class ListDividerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ListDivider rootView;
    @androidx.annotation.NonNull
    public final ListDivider divider;

    private ListDividerBinding(@androidx.annotation.NonNull final ListDivider rootView,
            @androidx.annotation.NonNull final ListDivider divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @androidx.annotation.NonNull
    @Override
    public ListDivider getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ListDividerBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // parent supplies layout params only; passing attachToParent true with a null parent fails
        // at addView.
        final View root = inflater.inflate(R.layout.item_ticket_details_list_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never throws the missing-view NullPointerException the other bindings use. A root of any
     * other type fails the casts with ClassCastException instead.
     */
    @androidx.annotation.NonNull
    public static ListDividerBinding bind(@androidx.annotation.NonNull final View rootView) {
        // The divider is the root view itself.
        return new ListDividerBinding((ListDivider) rootView, (ListDivider) rootView);
    }
}
