/*
 * Wraps the refresh row layout, giving callers its FrameLayout root and the ImageView with id
 * spinner. inflate creates the view tree and passes it to bind. bind finds the ImageView under the
 * root or throws an exception naming the missing id, so every binding returned has a non-null
 * spinner.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of item_ticket_refresh_button: the refresh row with its spinning refresh icon.
 */
public final class RefreshButtonBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView spinner;

    private RefreshButtonBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final ImageView spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RefreshButtonBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // parent only supplies layout params here. It must be non-null when attachToParent is
        // true, since addView is then called on it.
        final View root = inflater.inflate(R.layout.item_ticket_refresh_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RefreshButtonBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.spinner;
            final ImageView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so bind accepts only a view inflated from a layout
            // with a FrameLayout root.
            return new RefreshButtonBinding((FrameLayout) rootView, spinner);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
