/*
 * Wraps the review order header row: a LinearLayout root and a design-library SubHeaderWithPrice
 * found by the id subHeader. inflate builds the tree and calls bind. bind is the only caller of
 * the private constructor and reaches it only after the lookup succeeded, so both fields are
 * always set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.headers.SubHeaderWithPrice;

/**
 * Binding of item_ticket_details_review_order_header: the order's ticket name, passengers and
 * price in one SubHeaderWithPrice (id subHeader).
 */
public final class ReviewOrderHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final SubHeaderWithPrice subHeader;

    private ReviewOrderHeaderBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final SubHeaderWithPrice subHeader) {
        this.rootView = rootView;
        this.subHeader = subHeader;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ReviewOrderHeaderBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The root gets layout params from parent but is attached only by the explicit addView, so
        // parent must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_ticket_details_review_order_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReviewOrderHeaderBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // On a failed lookup, the break skips the return and the code below reports R.id.subHeader
        // by its resource name.
        missingId: {
            id = R.id.subHeader;
            final SubHeaderWithPrice subHeader = ViewBindings.findChildViewById(rootView, id);
            if (subHeader == null) {
                break missingId;
            }

            return new ReviewOrderHeaderBinding((LinearLayout) rootView, subHeader);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
