/*
 * Binds the seat picker screen: a ConstraintLayout root with a fragment container, a progress
 * overlay wrapped in its own binding, and a toolbar. The one-argument inflate passes no parent and
 * no attaching to the three-argument one. That version inflates the layout detached, optionally
 * adds the root to the parent and binds it. bind checks three ids in order and throws, naming the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.firsthulltrains.R;

import common.ProgressOverlayBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeatPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * A nested binding built from the included overlay view, not the raw view itself.
     */
    @NonNull
    public final ProgressOverlayBinding progressOverlay;

    @NonNull
    public final Toolbar toolbar;

    private SeatPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragment,
            @NonNull ProgressOverlayBinding progressOverlay, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.progressOverlay = progressOverlay;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeatPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no parent layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeatPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_seat_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeatPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }
            id = R.id.progressOverlay;
            View progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }
            // The overlay binding is built before the toolbar is checked, so a missing toolbar
            // still throws after this step.
            ProgressOverlayBinding binding_progressOverlay = ProgressOverlayBinding.bind(progressOverlay);
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new SeatPickerBinding((ConstraintLayout) rootView, navHostFragment, binding_progressOverlay, toolbar);
        }
        // If navHostFragment is missing, id is R.id.navHostFragment and the other two ids are
        // never looked up, so the message names only that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
