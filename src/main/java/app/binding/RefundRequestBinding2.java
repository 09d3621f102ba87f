/*
 * Wraps the refund request row: one ListItemView under a LinearLayout root. inflate builds the
 * layout and calls bind, the only place that constructs the binding. bind finds the ListItemView
 * by id and throws a NullPointerException naming that id if the layout lacks it. Instances are
 * immutable once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.listview.ListItemView;

/**
 * Binding of item_ticket_details_refund_request: the refund request row, one ListItemView.
 */
public final class RefundRequestBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ListItemView refundRequestItemView;

    private RefundRequestBinding2(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ListItemView refundRequestItemView) {
        this.rootView = rootView;
        this.refundRequestItemView = refundRequestItemView;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RefundRequestBinding2 inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout params without attaching; attachToParent true requires a
        // non-null parent.
        final View root = inflater.inflate(R.layout.item_ticket_details_refund_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RefundRequestBinding2 bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.refundRequestItemView;
            final ListItemView refundRequestItemView = ViewBindings.findChildViewById(rootView, id);
            if (refundRequestItemView == null) {
                break missingId;
            }

            return new RefundRequestBinding2((LinearLayout) rootView, refundRequestItemView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
