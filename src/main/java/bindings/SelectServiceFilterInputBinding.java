/*
 * Holds the select_service_filter_input layout's FrameLayout root and its single EditText. inflate
 * adds the view to the parent by hand when asked and then passes it to bind.
 * SelectServiceFilterBinding also calls bind on its included view. bind throws, naming the id,
 * when the EditText is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of select_service_filter_input: the field that shows the chosen filters and applies them.
 */
public final class SelectServiceFilterInputBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final EditText input;

    private SelectServiceFilterInputBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final EditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists; attaching needs a non-null parent.
     */
    @androidx.annotation.NonNull
    public static SelectServiceFilterInputBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.select_service_filter_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SelectServiceFilterInputBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        missingId:
        {
            id = R.id.input;
            final EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            // The root must be a FrameLayout; the included view handed in by
            // SelectServiceFilterBinding goes through the same cast.
            return new SelectServiceFilterInputBinding((FrameLayout) rootView, input);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
