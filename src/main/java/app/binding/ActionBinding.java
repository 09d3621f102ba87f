/*
 * Ties the layout item_ticket_details_review_order_pay_pal to typed fields: a LinearLayout root
 * and its one required Button, action. inflate inflates the view tree and passes it to bind. bind
 * looks the button up by id and either returns a binding or throws a NullPointerException naming
 * the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of item_ticket_details_review_order_pay_pal: a LinearLayout holding the PayPal button.
 */
public final class ActionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button action;

    private ActionBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final Button action) {
        this.rootView = rootView;
        this.action = action;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActionBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach set to false makes the addView below the only attaching step;
        // attachToParent true with a null parent throws a NullPointerException there.
        final View root = inflater.inflate(R.layout.item_ticket_details_review_order_pay_pal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActionBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the shared throw, and id still holds
        // the id that was not found.
        missingId:
        {
            id = R.id.action;
            final Button action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new ActionBinding((LinearLayout) rootView, action);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
