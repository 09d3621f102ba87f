/*
 * Binds the ticket selection host layout: a CoordinatorLayout with an error text, a toolbar and a
 * flipper. inflate produces the tree, attaches it on request and then calls bind. bind looks for
 * the three views in the order error text, toolbar, flipper. The holder exists only if all three
 * were found; otherwise a NullPointerException names the first absent one. No view state is
 * changed here; callers read the final fields and configure the views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of selvo_dor: the ticket selection host with its toolbar and the error/content flipper.
 */
public final class SelvoDorBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final CoordinatorLayout rootView;
    @androidx.annotation.NonNull
    public final TextView errorText;
    @androidx.annotation.NonNull
    public final Toolbar fragmentToolbar;
    @androidx.annotation.NonNull
    public final ViewFlipper stepsErrorContainer;

    private SelvoDorBinding(@androidx.annotation.NonNull final CoordinatorLayout rootView,
            @androidx.annotation.NonNull final TextView errorText,
            @androidx.annotation.NonNull final Toolbar fragmentToolbar,
            @androidx.annotation.NonNull final ViewFlipper stepsErrorContainer) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.fragmentToolbar = fragmentToolbar;
        this.stepsErrorContainer = stepsErrorContainer;
    }

    @androidx.annotation.NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SelvoDorBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Kept unattached so that inflate returns this layout's root rather than parent, while the
        // caller's parent, if any, still supplies layout params.
        final View root = inflater.inflate(R.layout.selvo_dor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SelvoDorBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // This is the break target for every failed lookup. Falling out of the block skips the
        // return and lands on the throw.
        missingId:
        {
            id = R.id.errorText;
            final TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.fragmentToolbar;
            final Toolbar fragmentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentToolbar == null) {
                break missingId;
            }
            id = R.id.stepsErrorContainer;
            // findChildViewById is generic, so the result takes the type of the local variable. A
            // view with this id but of another class fails with ClassCastException rather than
            // being reported missing.
            final ViewFlipper stepsErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepsErrorContainer == null) {
                break missingId;
            }
            // Needs the root to be a CoordinatorLayout; the cast fails otherwise.
            return new SelvoDorBinding((CoordinatorLayout) rootView, errorText, fragmentToolbar,
                    stepsErrorContainer);
        }
        // If only fragmentToolbar is absent, id holds R.id.fragmentToolbar here and the message
        // ends in ":id/fragmentToolbar".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
