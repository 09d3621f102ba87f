/*
 * Binds the confirmation header layout. inflate builds it and passes it to bind, which finds the
 * booking reference and e-mail TextViews beneath the root LinearLayout and wraps them. Both views
 * are required, and the first missing one aborts binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for view_order_confirmation_header: the booking reference and the line about the
 * confirmation e-mail.
 */
public final class OrderConfirmationHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView bookingReferenceText;

    public final TextView emailInfoText;

    private OrderConfirmationHeaderBinding(LinearLayout rootView, TextView bookingReferenceText,
            TextView emailInfoText) {
        this.rootView = rootView;
        this.bookingReferenceText = bookingReferenceText;
        this.emailInfoText = emailInfoText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderConfirmationHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the row is added with addView
        // rather than by the inflater.
        View root = inflater.inflate(R.layout.view_order_confirmation_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderConfirmationHeaderBinding bind(View rootView) {
        int id;
        // Breaking out of the labelled block jumps to the throw with id left at the view that
        // failed. bookingReferenceText is checked before emailInfoText, so if both are missing
        // only the first is named.
        missingId: {
            id = R.id.bookingReferenceText;
            TextView bookingReferenceText = ViewBindings.findChildViewById(rootView, id);
            if (bookingReferenceText == null) {
                break missingId;
            }
            id = R.id.emailInfoText;
            TextView emailInfoText = ViewBindings.findChildViewById(rootView, id);
            if (emailInfoText == null) {
                break missingId;
            }
            return new OrderConfirmationHeaderBinding((LinearLayout) rootView, bookingReferenceText, emailInfoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
