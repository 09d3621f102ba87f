/*
 * Wraps the refund summary row: a FrameLayout root holding one ComposeView. inflate creates the
 * view and hands it to bind. bind finds the ComposeView by id and either returns a binding with
 * both views or throws a NullPointerException naming the missing id, so callers never see a null
 * composeView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of item_ticket_details_refund_summary: the refund summary, drawn in a ComposeView.
 */
public final class RefundSummaryBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final ComposeView composeView;

    private RefundSummaryBinding2(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RefundSummaryBinding2 inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The inflater gets parent for layout params but does not attach. Attachment happens below
        // and requires parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_ticket_details_refund_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RefundSummaryBinding2 bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.composeView;
            final ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast; otherwise bind throws
            // ClassCastException instead of the missing-view exception.
            return new RefundSummaryBinding2((FrameLayout) rootView, composeView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
