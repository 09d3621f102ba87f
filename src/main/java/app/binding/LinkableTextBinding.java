/*
 * Ties the linkable-text row layout to a typed field. inflate builds the row from its layout and
 * hands it to bind, which looks up the one LinkableTextView beneath the root and wraps both in an
 * immutable binding. Callers either inflate a fresh row or bind a view inflated elsewhere, then
 * place the row through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.text.LinkableTextView;

/**
 * Binding of item_ticket_details_linkable_textview: a row holding one LinkableTextView (id
 * linkableTextView).
 */
public final class LinkableTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final LinkableTextView linkableTextView;

    private LinkableTextBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final LinkableTextView linkableTextView) {
        this.rootView = rootView;
        this.linkableTextView = linkableTextView;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LinkableTextBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach false so parent only supplies layout params, and the row is added
        // by hand below. parent must be non-null when attachToParent is true, or addView throws.
        final View root = inflater.inflate(R.layout.item_ticket_details_linkable_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LinkableTextBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // A break from this labelled block skips the return and reaches the throw with id still
        // holding the view that was not found.
        missingId: {
            id = R.id.linkableTextView;
            final LinkableTextView linkableTextView = ViewBindings.findChildViewById(rootView, id);
            if (linkableTextView == null) {
                break missingId;
            }

            return new LinkableTextBinding((LinearLayout) rootView, linkableTextView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
