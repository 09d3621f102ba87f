/*
 * Inflates or wraps the ITSO ticket status layout: a FrameLayout root with one
 * IconHeadlineTextView child. inflate creates the tree without attaching it, adds it to parent if
 * asked, and passes the root to bind. bind fails with a NullPointerException naming the id if the
 * headline is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.text.IconHeadlineTextView;

/**
 * Binding of item_ticket_details_itso_ticket_status_view: the ITSO ticket status headline.
 */
public final class IconHeadlineBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final IconHeadlineTextView headline;

    private IconHeadlineBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final IconHeadlineTextView headline) {
        this.rootView = rootView;
        this.headline = headline;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static IconHeadlineBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // With attach false, inflate returns the new root; letting it attach would return parent
        // and break the FrameLayout cast in bind.
        final View root = inflater.inflate(R.layout.item_ticket_details_itso_ticket_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static IconHeadlineBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.headline;
            // The search covers the root's descendants but not the root. A headline of another
            // class throws ClassCastException on assignment.
            final IconHeadlineTextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            // The root cast assumes the layout root is a FrameLayout.
            return new IconHeadlineBinding((FrameLayout) rootView, headline);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
