/*
 * Ties the layout view_bottom_anchored_button to a FrameLayout root and its one required Button.
 * inflate inflates without attaching, adds the root to parent when asked, and calls bind. bind
 * looks the button up by id and throws a NullPointerException naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for view_bottom_anchored_button: one button anchored at the bottom of a screen.
 */
public final class BottomAnchoredButtonBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final Button bottomAnchoredButton;

    private BottomAnchoredButtonBinding(FrameLayout rootView, Button bottomAnchoredButton) {
        this.rootView = rootView;
        this.bottomAnchoredButton = bottomAnchoredButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BottomAnchoredButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_bottom_anchored_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomAnchoredButtonBinding bind(View rootView) {
        int id = R.id.bottomAnchoredButton;
        Button bottomAnchoredButton = ViewBindings.findChildViewById(rootView, id);
        if (bottomAnchoredButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new BottomAnchoredButtonBinding((FrameLayout) rootView, bottomAnchoredButton);
    }
}
