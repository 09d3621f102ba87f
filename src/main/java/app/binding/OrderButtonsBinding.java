/*
 * Exposes the order-buttons layout as typed fields. bind looks up the action button, its text, the
 * price, the spinner and the overlay in a fixed order beneath the ConstraintLayout root and fails
 * on the first one absent. inflate builds the layout and hands it to bind. The binding is
 * immutable, so callers change text, visibility or click handling on these views directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for view_order_buttons: the order's price and the action button below it, with the
 * spinner and overlay shown over the button while a smartcard load runs.
 */
public final class OrderButtonsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout btnAction;

    public final TextView btnActionText;

    public final TextView priceText;

    public final ProgressBar itsoLoading;

    public final View itsoOverlay;

    private OrderButtonsBinding(ConstraintLayout rootView, LinearLayout btnAction,
            TextView btnActionText, TextView priceText, ProgressBar itsoLoading, View itsoOverlay) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnActionText = btnActionText;
        this.priceText = priceText;
        this.itsoLoading = itsoLoading;
        this.itsoOverlay = itsoOverlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; the view is added by hand afterwards when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_order_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderButtonsBinding bind(View rootView) {
        // id is updated before each lookup so a failure names that view. If btnAction and
        // btnActionText exist but priceText does not, the break leaves id at the priceText id and
        // the message names it.
        int id;
        missingId: {
            id = R.id.btnAction;
            LinearLayout btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.btnActionText;
            TextView btnActionText = ViewBindings.findChildViewById(rootView, id);
            if (btnActionText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.itsoLoading;
            ProgressBar itsoLoading = ViewBindings.findChildViewById(rootView, id);
            if (itsoLoading == null) {
                break missingId;
            }
            id = R.id.itsoOverlay;
            View itsoOverlay = ViewBindings.findChildViewById(rootView, id);
            if (itsoOverlay == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed. The root cast is the last check, so a
            // non-ConstraintLayout root gives ClassCastException.
            return new OrderButtonsBinding((ConstraintLayout) rootView, btnAction, btnActionText, priceText,
                    itsoLoading, itsoOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
