/*
 * Wraps the surface-divider row layout, where the root view is the ListDividerSurface itself. bind
 * checks no ids and stores the same object as both root and divider, and inflate builds the row
 * and passes it to bind, adding it to parent first when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.selridex.designcomponents.listview.ListDividerSurface;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding of item_ticket_details_list_divider_surface: a row that is one ListDividerSurface (id divider).
 */
public final class ListDividerSurfaceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ListDividerSurface rootView;
    @androidx.annotation.NonNull
    public final ListDividerSurface divider;

    private ListDividerSurfaceBinding(@androidx.annotation.NonNull final ListDividerSurface rootView,
            @androidx.annotation.NonNull final ListDividerSurface divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @androidx.annotation.NonNull
    @Override
    public ListDividerSurface getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ListDividerSurfaceBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The inflater gets parent only for layout params; attachToParent true needs a non-null
        // parent because the view is added with addView.
        final View root = inflater.inflate(R.layout.item_ticket_details_list_divider_surface, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookup can fail here, so there is no missing-id path; a root that is not a
     * ListDividerSurface fails the casts with ClassCastException.
     */
    @androidx.annotation.NonNull
    public static ListDividerSurfaceBinding bind(@androidx.annotation.NonNull final View rootView) {
        // The divider is the root view itself.
        return new ListDividerSurfaceBinding((ListDividerSurface) rootView, (ListDividerSurface) rootView);
    }
}
