/*
 * Binds the order confirmation layout to typed fields. inflate builds the view tree, and bind
 * looks up the three required children by id. The two included layouts are wrapped in their own
 * binding classes, while the basket ticket view is kept as the view itself. The root ViewFlipper
 * is exposed both through getRoot and as the field rootFlipper, which hold the same object.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.OrderButtonsBinding;
import app.binding.OrderConfirmationHeaderBinding;
import com.firsthulltrains.R;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;

/**
 * Binding of fragment_order_confirmation: a ViewFlipper whose child 0 is the loading state and
 * child 1 the confirmation (header with the booking reference, the basket's tickets and the
 * price with the action button).
 */
public final class FragmentOrderConfirmationBinding implements ViewBinding {
    @NonNull
    private final ViewFlipper rootView;
    @NonNull
    public final BasketTicketView basketTicketView;
    @NonNull
    public final OrderConfirmationHeaderBinding confirmationHeader;
    @NonNull
    public final OrderButtonsBinding orderConfirmationButtons;
    @NonNull
    public final ViewFlipper rootFlipper;

    private FragmentOrderConfirmationBinding(@NonNull ViewFlipper rootView,
            @NonNull BasketTicketView basketTicketView,
            @NonNull OrderConfirmationHeaderBinding confirmationHeader,
            @NonNull OrderButtonsBinding orderConfirmationButtons) {
        this.rootView = rootView;
        this.basketTicketView = basketTicketView;
        this.confirmationHeader = confirmationHeader;
        this.orderConfirmationButtons = orderConfirmationButtons;
        // rootFlipper and rootView refer to the same ViewFlipper, because the layout's root is the
        // flipper itself.
        this.rootFlipper = rootView;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params. When
        // attaching is requested, the view is added afterwards, and bind still runs on the
        // inflated root rather than on the parent.
        View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this block to the throw below; only a complete set of
        // views reaches the return.
        missingId: {
            id = R.id.basketTicketView;
            BasketTicketView basketTicketView = ViewBindings.findChildViewById(rootView, id);
            if (basketTicketView == null) {
                break missingId;
            }
            id = R.id.order_confirmation_header;
            View confirmationHeader = ViewBindings.findChildViewById(rootView, id);
            if (confirmationHeader == null) {
                break missingId;
            }
            id = R.id.order_confirmation_buttons;
            View orderConfirmationButtons = ViewBindings.findChildViewById(rootView, id);
            if (orderConfirmationButtons == null) {
                break missingId;
            }
            // The cast requires the root view to be a ViewFlipper; any other root type throws
            // ClassCastException.
            return new FragmentOrderConfirmationBinding((ViewFlipper) rootView, basketTicketView,
                    OrderConfirmationHeaderBinding.bind(confirmationHeader),
                    OrderButtonsBinding.bind(orderConfirmationButtons));
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view therefore fails at bind time, and the message carries that id's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
