/*
 * Gives typed access to a content section made of an info container and a RecyclerView under a
 * LinearLayout root. It can be inflated on its own through inflate, or bound to a view inflated as
 * part of a larger layout, as ElviRiaBinding does. The checks are the same either way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of elviria_content (generated ViewBinding form).
 */
public final class ElviRiaContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout viewElviRiaInfoContainer;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so both child fields are non-null in every instance bind returns.
     */
    private ElviRiaContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewElviRiaInfoContainer, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.viewElviRiaInfoContainer = viewElviRiaInfoContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElviRiaContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElviRiaContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated root, not the parent, goes to bind because attachToRoot is false. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.elviria_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElviRiaContentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in order, info container first, then the list. If both are missing, only
            // viewElviRiaInfoContainer is reported, since the first break skips the rest.
            id = R.id.viewElviRiaInfoContainer;
            LinearLayout viewElviRiaInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewElviRiaInfoContainer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root must be a LinearLayout; when this binding is nested, that is the content
            // view found by ElviRiaBinding.
            return new ElviRiaContentBinding((LinearLayout) rootView, viewElviRiaInfoContainer, recyclerView);
        }
        // Names only this section's ids, so a failure while ElviRiaBinding binds can be traced
        // into this section.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
