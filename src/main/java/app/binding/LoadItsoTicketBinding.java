/*
 * Binds a screen with a close button, a smartcard reading view and a ticket-loaded view under a
 * ConstraintLayout root. inflate creates the root detached, adds it to the parent only on request,
 * and binds it. bind looks up three ids in turn and throws with the first missing id's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.app.itso.view.ReadSmartcardView;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.view.TicketLoadedToSmartcardView;
import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadItsoTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ReadSmartcardView smartcardView;

    @NonNull
    public final TicketLoadedToSmartcardView ticketLoadedView;

    private LoadItsoTicketBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton, @NonNull ReadSmartcardView smartcardView,
            @NonNull TicketLoadedToSmartcardView ticketLoadedView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.smartcardView = smartcardView;
        this.ticketLoadedView = ticketLoadedView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadItsoTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent still supplies layout parameters for the
        // root, while the attach decision is left to the flag below.
        View root = inflater.inflate(R.layout.fragment_load_itso_ticket, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadItsoTicketBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeBtn;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.smartcardView;
            // The smartcard and ticket-loaded views are custom classes. Each cast throws
            // ClassCastException if the layout places a different view type under these ids.
            ReadSmartcardView smartcardView = (ReadSmartcardView) ViewBindings.findChildViewById(rootView, id);
            if (smartcardView == null) {
                break missingId;
            }
            id = R.id.ticketLoadedView;
            TicketLoadedToSmartcardView ticketLoadedView = (TicketLoadedToSmartcardView) ViewBindings.findChildViewById(rootView, id);
            if (ticketLoadedView == null) {
                break missingId;
            }
            return new LoadItsoTicketBinding((ConstraintLayout) rootView, closeButton, smartcardView, ticketLoadedView);
        }
        // With closeBtn and smartcardView present but ticketLoadedView absent, id is
        // R.id.ticketLoadedView when the block is left, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
