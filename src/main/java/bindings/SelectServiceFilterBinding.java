/*
 * Holds the views of the select_service_filter layout under a LinearLayout root: a nested binding
 * for the included filter field, a FrameLayout container and a toolbar. bind looks each child up
 * by id in order and turns the included filter view into its own SelectServiceFilterInputBinding.
 * It throws, naming the first id it can't find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of select_service_filter: the toolbar, the preference list's container and the apply field.
 */
public final class SelectServiceFilterBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final SelectServiceFilterInputBinding filter;
    @androidx.annotation.NonNull
    public final FrameLayout selectServiceFilterPreferences;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    private SelectServiceFilterBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final SelectServiceFilterInputBinding filter,
            @androidx.annotation.NonNull final FrameLayout selectServiceFilterPreferences,
            @androidx.annotation.NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.filter = filter;
        this.selectServiceFilterPreferences = selectServiceFilterPreferences;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SelectServiceFilterBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SelectServiceFilterBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so bind always receives the
        // layout's own root; attaching needs a non-null parent.
        final View root = inflater.inflate(R.layout.select_service_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SelectServiceFilterBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Tracks the id of the current lookup, so the exception after the block can name it.
        int id;
        missingId:
        {
            id = R.id.filter;
            final View filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }
            // The nested bind can itself throw, naming the input field's id, before the
            // preferences container and toolbar are checked.
            final SelectServiceFilterInputBinding binding_filter = SelectServiceFilterInputBinding.bind(filter);
            id = R.id.selectServiceFilterPreferences;
            final FrameLayout selectServiceFilterPreferences = ViewBindings.findChildViewById(rootView, id);
            if (selectServiceFilterPreferences == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new SelectServiceFilterBinding((LinearLayout) rootView, binding_filter,
                    selectServiceFilterPreferences, toolbar);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
