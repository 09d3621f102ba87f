/*
 * Binds an inflated layout with a FrameLayout root and one required child, held as a plain View.
 * inflate builds the tree, attaches it only on request, and passes the root to bind. bind either
 * returns a binding holding both views or throws NullPointerException naming the absent id, so a
 * returned binding always has both fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding of view_list_divider_surface, ListDividerSurface's own layout: a FrameLayout holding the divider line.
 */
public final class ListDividerSurfaceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final View divider;

    private ListDividerSurfaceBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ListDividerSurfaceBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating without attaching returns the layout's own root for bind to cast. A requested
        // attach is done here with addView and fails if parent is null.
        final View root = inflater.inflate(R.layout.view_list_divider_surface, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ListDividerSurfaceBinding bind(@androidx.annotation.NonNull final View rootView) {
        // A single lookup needs no labeled block; id is final and is the only id that can appear
        // in the error message.
        final int id = R.id.divider;
        final View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, otherwise this cast throws ClassCastException after the
        // child lookup has already succeeded.
        return new ListDividerSurfaceBinding((FrameLayout) rootView, divider);
    }
}
