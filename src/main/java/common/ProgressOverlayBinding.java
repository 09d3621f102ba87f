/*
 * View binding for the progress overlay layout, written by hand, whose root is the FrameLayout it
 * exposes. inflate() builds the layout, and bind() wraps a root that already exists.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.firsthulltrains.R;

/**
 * Binding of the progress overlay (view_progress_overlay): a FrameLayout that covers the screen
 * with a spinner while it loads.
 */
public final class ProgressOverlayBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ProgressOverlayBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ProgressOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // params. It is added by hand below only when asked, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.view_progress_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressOverlayBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout fails here with a ClassCastException.
        return new ProgressOverlayBinding((FrameLayout) rootView);
    }
}
