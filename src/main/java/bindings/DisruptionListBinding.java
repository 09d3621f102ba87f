/*
 * Holds typed references to the views of fragment_disruption_list: a toolbar, an empty-state text
 * and a RecyclerView under a LinearLayout root. inflate builds the layout and passes it to bind,
 * which looks up each child by id and throws when one is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of fragment_disruption_list (generated ViewBinding form).
 */
public final class DisruptionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView disruptionListEmpty;
    @NonNull
    public final RecyclerView disruptionList;

    private DisruptionListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView disruptionListEmpty, @NonNull RecyclerView disruptionList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.disruptionListEmpty = disruptionListEmpty;
        this.disruptionList = disruptionList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisruptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisruptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand afterwards, so bind receives the
        // layout's own root either way; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_disruption_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisruptionListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view in
        // the exception.
        int id;
        // Breaking out of this labelled block skips construction and falls through to the throw
        // below; lookups run in order, so only the first missing view is reported.
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.disruptionListEmpty;
            TextView disruptionListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (disruptionListEmpty == null) {
                break missingId;
            }
            id = R.id.disruptionList;
            RecyclerView disruptionList = ViewBindings.findChildViewById(rootView, id);
            if (disruptionList == null) {
                break missingId;
            }
            // The root is cast, so a layout whose root is not a LinearLayout fails here with a
            // ClassCastException.
            return new DisruptionListBinding((LinearLayout) rootView, toolbar, disruptionListEmpty, disruptionList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name, in the form package:id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
