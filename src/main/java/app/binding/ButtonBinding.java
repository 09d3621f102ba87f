/*
 * Ties the layout item_ticket_details_review_order_google_pay to typed fields: a LinearLayout root
 * and its one required Button, button. inflate inflates without attaching, adds the root to parent
 * when asked, and passes it to bind. bind either returns a binding or throws a
 * NullPointerException naming the missing id.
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
 * Binding of item_ticket_details_review_order_google_pay: a LinearLayout holding the Google Pay button.
 */
public final class ButtonBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button button;

    private ButtonBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ButtonBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach set to false makes the addView below the only attaching step;
        // attachToParent true with a null parent throws a NullPointerException there.
        final View root = inflater.inflate(R.layout.item_ticket_details_review_order_google_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ButtonBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the throw, with id still holding the
        // missing view's id.
        missingId:
        {
            id = R.id.button;
            final Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new ButtonBinding((LinearLayout) rootView, button);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
