/*
 * Binds the previous-payment row. inflate builds it from its layout and passes it to bind, which
 * requires a ListItemView and a PrimaryButton beneath the root LinearLayout. The binding keeps no
 * state beyond these three references, so callers fill listItem and attach behaviour to button
 * themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.designcomponents.listview.ListItemView;

/**
 * Binding of item_ticket_details_review_order_previous_payment: a LinearLayout holding the chosen payment method row and the pay button.
 */
public final class PaymentMethodBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ListItemView listItem;
    @androidx.annotation.NonNull
    public final PrimaryButton button;

    private PaymentMethodBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ListItemView listItem,
            @androidx.annotation.NonNull final PrimaryButton button) {
        this.rootView = rootView;
        this.listItem = listItem;
        this.button = button;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PaymentMethodBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The inflater gets parent for layout params only; when attachToParent is true, parent
        // must be non-null for the addView below.
        final View root = inflater.inflate(R.layout.item_ticket_details_review_order_previous_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PaymentMethodBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it names the missing view. listItem
        // is checked first, then button, and only the first absent one is reported.
        missingId:
        {
            id = R.id.listItem;
            final ListItemView listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }
            id = R.id.button;
            final PrimaryButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // The root is cast after both lookups, so a wrong root type shows up as
            // ClassCastException rather than a missing-id message.
            return new PaymentMethodBinding((LinearLayout) rootView, listItem, button);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
