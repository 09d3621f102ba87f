/*
 * Binds a disruption list item whose RelativeLayout root holds a description, a dividing line, a
 * time and a title. inflate builds the item using the parent only for layout parameters,
 * optionally adds it to the parent, and then hands the new root to bind. bind checks four ids in
 * order and throws, naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DisruptionItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final View line;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private DisruptionItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView description, @NonNull View line, @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.line = line;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisruptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the explicit addView below is the
        // only way the root joins the parent.
        View root = inflater.inflate(R.layout.item_disruption, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisruptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.disruptionDescription;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.disruptionLine;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            id = R.id.disruptionTime;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = R.id.disruptionTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root cast happens only after all four lookups pass. A root that is not a
            // RelativeLayout therefore fails with ClassCastException, not with the missing-view
            // error.
            return new DisruptionItemBinding((RelativeLayout) rootView, description, line, time, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
