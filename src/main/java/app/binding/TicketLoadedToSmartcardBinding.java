/*
 * Exposes the four children of the ticket-loaded layout under short field names that differ from
 * their ids, for example image for ticketLoadedImage. inflate always adds the new view to the
 * given parent and then calls bind. bind checks each child in order and throws with the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for view_ticket_loaded_to_smartcard: a tick picture, a title, a message and a button, saying that the ticket is on the card.
 */
public final class TicketLoadedToSmartcardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button button;

    private TicketLoadedToSmartcardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView title, @NonNull TextView message, @NonNull Button button) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.message = message;
        this.button = button;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketLoadedToSmartcardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflater uses parent only for layout params here. The view is then added
        // unconditionally on the next line, so parent must not be null, and each call adds one
        // more copy of the layout.
        View root = inflater.inflate(R.layout.view_ticket_loaded_to_smartcard, parent, false);
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TicketLoadedToSmartcardBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the labelled break leaves it on the missing
        // view. For example, with image, title and message found but no button, the message names
        // ticketLoadedButton.
        missingId: {
            id = R.id.ticketLoadedImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.ticketLoadedTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.ticketLoadedMessage;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.ticketLoadedButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout, and it runs only after all four
            // children were found.
            return new TicketLoadedToSmartcardBinding((LinearLayout) rootView, image, title, message, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
