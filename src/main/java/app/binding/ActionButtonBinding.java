/*
 * Wraps an already inflated ConstraintLayout and its one required Button child in a ViewBinding;
 * bind is the only way to build one, and it throws rather than return a binding whose button is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

public final class ActionButtonBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final Button actionButton;
    /**
     * Same object as rootView: bind passes the one cast view for both, so layout and getRoot() are
     * interchangeable.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout layout;

    private ActionButtonBinding(@androidx.annotation.NonNull final ConstraintLayout rootView,
            @androidx.annotation.NonNull final ConstraintLayout layout,
            @androidx.annotation.NonNull final Button actionButton) {
        this.rootView = rootView;
        this.layout = layout;
        this.actionButton = actionButton;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActionButtonBinding bind(@androidx.annotation.NonNull final View rootView) {
        // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when the button exists.
        final ConstraintLayout layout = (ConstraintLayout) rootView;
        final Button actionButton = ViewBindings.findChildViewById(rootView, R.id.btnAction);
        if (actionButton == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.btnAction);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActionButtonBinding((ConstraintLayout) rootView, layout, actionButton);
    }
}
