/*
 * Wraps the service list's empty-state layout in typed fields for its text block and its see-all
 * button. The one-argument inflate delegates with no parent and no attach. The three-argument form
 * inflates, optionally attaches and hands the root to bind. bind resolves both children or throws
 * a NullPointerException naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding for select_service_empty_state: shown in place of the service list when the filter leaves no services, with a button that reloads them.
 */
public final class SelectServiceEmptyStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final Button buttonSeeAllTrains;

    private SelectServiceEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout textLayout, @NonNull Button buttonSeeAllTrains) {
        this.rootView = rootView;
        this.textLayout = textLayout;
        this.buttonSeeAllTrains = buttonSeeAllTrains;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectServiceEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent, so whoever adds it
        // later has to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectServiceEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_service_empty_state, parent, false);
        // parent is @Nullable, but this branch needs it non-null: attachToParent true with a null
        // parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectServiceEmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order. The first one that returns null breaks out with id
        // still set to it, so only that single id is reported even if both views are missing.
        missingId: {
            id = R.id.textLayout;
            LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
            id = R.id.buttonSeeAllTrains;
            Button buttonSeeAllTrains = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonSeeAllTrains == null) {
                break missingId;
            }
            // Reached only when both lookups succeeded. The cast assumes the layout's root is a
            // LinearLayout.
            return new SelectServiceEmptyStateBinding((LinearLayout) rootView, textLayout, buttonSeeAllTrains);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
