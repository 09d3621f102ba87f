/*
 * Holds the confirm button of a small layout whose root is a FrameLayout, looked up once when bind
 * runs. The one-argument inflate passes a null parent and no attaching, so the view gets no layout
 * parameters from a parent; both inflate forms end in the same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of view_confirm_button (generated ViewBinding form).
 */
public final class ConfirmButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button confirmButton;

    private ConfirmButtonBinding(@NonNull FrameLayout rootView, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With parent null and attachToParent false, the addView branch never runs, so a null
        // parent is allowed here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_confirm_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmButtonBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the single error path with id left at the
        // missing view.
        missingId:
        {
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout.
            return new ConfirmButtonBinding((FrameLayout) rootView, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
