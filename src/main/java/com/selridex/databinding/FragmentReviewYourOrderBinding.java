/*
 * Binds the review-your-order layout, whose root is a FrameLayout, to a progress overlay binding,
 * a RecyclerView and a ViewFlipper. The one-argument inflate delegates to the three-argument one
 * with no parent, and that one inflates the layout and then binds it. bind looks up each view in
 * turn and throws, naming the first one that is missing.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

import common.ProgressOverlayBinding;

/**
 * Binding of fragment_review_your_order: a ViewFlipper holding the order list (child 0), a
 * loading spinner (child 1) and the done message (child 2), under a progress overlay.
 */
public final class FragmentReviewYourOrderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final ProgressOverlayBinding progressOverlay;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final ViewFlipper viewFlipper;

    private FragmentReviewYourOrderBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final ProgressOverlayBinding progressOverlay,
            @androidx.annotation.NonNull final RecyclerView recyclerView,
            @androidx.annotation.NonNull final ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.progressOverlay = progressOverlay;
        this.recyclerView = recyclerView;
        this.viewFlipper = viewFlipper;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentReviewYourOrderBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentReviewYourOrderBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true, the root is added to parent
        // afterwards, and bind runs on the inflated root.
        final View root = inflater.inflate(R.layout.fragment_review_your_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentReviewYourOrderBinding bind(@androidx.annotation.NonNull final View rootView) {
        // id is updated before each lookup, so the exception below names the view that was not
        // found.
        int id = R.id.progressOverlay;
        missingId:
        {
            final View progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }
            // The overlay's own binding is built before the recycler and flipper lookups run.
            final ProgressOverlayBinding binding_progressOverlay = ProgressOverlayBinding.bind(progressOverlay);

            id = R.id.recyclerView;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewFlipper;
            final ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            // This cast succeeds only if the layout's root is a FrameLayout.
            return new FragmentReviewYourOrderBinding((FrameLayout) rootView, binding_progressOverlay,
                    recyclerView, viewFlipper);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException message carries the full resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
