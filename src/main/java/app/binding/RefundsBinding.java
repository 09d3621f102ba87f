/*
 * Binds activity_refunds, a ConstraintLayout screen holding a fragment container, a nested
 * progress-overlay binding and a toolbar. The one-argument inflate supplies no parent and no
 * attachment, and both inflate paths end in bind, which resolves the children in order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.firsthulltrains.R;

import common.ProgressOverlayBinding;

public final class RefundsBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final FragmentContainerView navHostFragment;
    public final ProgressOverlayBinding progressOverlay;
    public final Toolbar toolbar;

    private RefundsBinding(ConstraintLayout root, FragmentContainerView navHostFragment, ProgressOverlayBinding progressOverlay, Toolbar toolbar) {
        this.root = root;
        this.navHostFragment = navHostFragment;
        this.progressOverlay = progressOverlay;
        this.toolbar = toolbar;
    }

    /**
     * In this method the lookups pass constant IDs directly, and i is kept in step separately. i
     * must name the ID whose lookup failed before the throw runs.
     */
    public static RefundsBinding bind(View view) {
        int i = R.id.navHostFragment;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navHostFragment);
        if (fragmentContainerView != null) {
            i = R.id.progressOverlay;
            View progressOverlayView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progressOverlay);
            if (progressOverlayView != null) {
                // ProgressOverlayBinding.bind may throw its own NullPointerException for a child
                // missing inside the overlay.
                ProgressOverlayBinding progressOverlayBinding = ProgressOverlayBinding.bind(progressOverlayView);
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    return new RefundsBinding((ConstraintLayout) view, fragmentContainerView, progressOverlayBinding, toolbar);
                }
                // i still holds R.id.progressOverlay at this point, so it is switched to
                // R.id.toolbar only once the toolbar lookup has failed. Without this step the
                // error would name the wrong view.
                i = R.id.toolbar;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RefundsBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the parent.addView branch is never reached, so
        // the null parent is not dereferenced.
        return inflate(inflater, null, false);
    }

    public static RefundsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_refunds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
