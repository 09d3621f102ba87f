/*
 * Binds the order confirmation screen, whose root is a ViewFlipper. It holds a basket ticket view,
 * a scroll view, container and footer layouts, and three nested bindings for the loading, buttons
 * and header sections. inflate creates the root detached, optionally adds it to the parent and
 * calls bind. bind walks seven ids in a fixed order and wraps the loading, buttons and header
 * views in their own binding classes as soon as each is found. It throws, naming the first missing
 * id. The root is exposed both through getRoot and as rootFlipper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;
import com.firsthulltrains.R;

import app.ui.binding.FrameLayoutBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderConfirmationBinding implements ViewBinding {
    @NonNull
    private final ViewFlipper rootView;

    @NonNull
    public final BasketTicketView basketTicketView;

    /**
     * This field, like orderButtons and confirmationHeader, holds a separate binding object for an
     * included section rather than a plain view. The section's children are reached through that
     * object.
     */
    @NonNull
    public final FrameLayoutBinding loadingLayout;

    @NonNull
    public final OrderButtonsBinding orderButtons;

    @NonNull
    public final ConstraintLayout confirmationContainer;

    @NonNull
    public final ConstraintLayout confirmationFooter;

    @NonNull
    public final OrderConfirmationHeaderBinding confirmationHeader;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * This is the same object as rootView; bind fills both fields from the one root.
     */
    @NonNull
    public final ViewFlipper rootFlipper;

    private OrderConfirmationBinding(@NonNull ViewFlipper rootView,
            @NonNull BasketTicketView basketTicketView,
            @NonNull FrameLayoutBinding loadingLayout,
            @NonNull OrderButtonsBinding orderButtons,
            @NonNull ConstraintLayout confirmationContainer,
            @NonNull ConstraintLayout confirmationFooter,
            @NonNull OrderConfirmationHeaderBinding confirmationHeader,
            @NonNull NestedScrollView scrollView, @NonNull ViewFlipper rootFlipper) {
        this.rootView = rootView;
        this.basketTicketView = basketTicketView;
        this.loadingLayout = loadingLayout;
        this.orderButtons = orderButtons;
        this.confirmationContainer = confirmationContainer;
        this.confirmationFooter = confirmationFooter;
        this.confirmationHeader = confirmationHeader;
        this.scrollView = scrollView;
        this.rootFlipper = rootFlipper;
    }

    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens separately below when
        // attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.basketTicketView;
            BasketTicketView basketTicketView = (BasketTicketView) ViewBindings.findChildViewById(rootView, id);
            if (basketTicketView == null) {
                break missingId;
            }
            id = R.id.layout_loading;
            View layout_loading = ViewBindings.findChildViewById(rootView, id);
            if (layout_loading == null) {
                break missingId;
            }
            // Each nested bind runs right after its view is found, before later ids are checked. A
            // missing id further down still throws after this nested binding was built.
            FrameLayoutBinding binding_loadingLayout = FrameLayoutBinding.bind(layout_loading);
            id = R.id.order_confirmation_buttons;
            View order_confirmation_buttons = ViewBindings.findChildViewById(rootView, id);
            if (order_confirmation_buttons == null) {
                break missingId;
            }
            OrderButtonsBinding binding_orderButtons = OrderButtonsBinding.bind(order_confirmation_buttons);
            id = R.id.orderConfirmationContainer;
            ConstraintLayout confirmationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (confirmationContainer == null) {
                break missingId;
            }
            id = R.id.orderConfirmationFooter;
            ConstraintLayout confirmationFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (confirmationFooter == null) {
                break missingId;
            }
            id = R.id.order_confirmation_header;
            View order_confirmation_header = ViewBindings.findChildViewById(rootView, id);
            if (order_confirmation_header == null) {
                break missingId;
            }
            OrderConfirmationHeaderBinding binding_confirmationHeader = OrderConfirmationHeaderBinding.bind(order_confirmation_header);
            id = R.id.orderConfirmationScrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is cast to ViewFlipper only after every lookup has passed, and the same
            // reference is passed twice to the constructor.
            ViewFlipper rootFlipper = (ViewFlipper) rootView;

            return new OrderConfirmationBinding((ViewFlipper) rootView, basketTicketView,
                    binding_loadingLayout, binding_orderButtons, confirmationContainer,
                    confirmationFooter, binding_confirmationHeader, scrollView, rootFlipper);
        }
        // Ids are checked in this order: basketTicketView, layout_loading,
        // order_confirmation_buttons, orderConfirmationContainer, orderConfirmationFooter,
        // order_confirmation_header, orderConfirmationScrollView. If both the footer and the
        // scroll view are missing, only the footer is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
