/*
 * Wraps the refund instructions row: its LinearLayout root and its only bound child, a
 * ComposeView. inflate builds the view and passes it to bind. bind looks the ComposeView up by id
 * and throws with that id's resource name if it is absent, so a returned binding always holds both
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of item_ticket_details_review_order_refund_instructions: a row whose content is drawn
 * by Compose in one ComposeView (id composeView).
 */
public final class RefundInstructionsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ComposeView composeView;

    private RefundInstructionsBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RefundInstructionsBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent without attaching sizes the root's layout params for parent;
        // parent must be non-null whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.item_ticket_details_review_order_refund_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RefundInstructionsBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // If the ComposeView is absent, the break skips the return and the code below turns
        // R.id.composeView into its resource name for the message.
        missingId: {
            id = R.id.composeView;
            final ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            return new RefundInstructionsBinding((LinearLayout) rootView, composeView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
