/*
 * Gives typed access to the collection reference card in a ticket's details. inflate builds the
 * layout and passes its root to bind, and bind finds the card once and stores it beside the
 * FrameLayout root. The object holds no other state, so one instance belongs to one inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.cards.CollectionReferenceCard;

/**
 * Binding of item_ticket_details_collection_reference_view: the collection reference card of a ticket.
 */
public final class CollectionReferenceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final CollectionReferenceCard referenceCard;

    /**
     * Reached only from bind, after the card lookup has succeeded.
     */
    private CollectionReferenceBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final CollectionReferenceCard referenceCard) {
        this.rootView = rootView;
        this.referenceCard = referenceCard;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CollectionReferenceBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent is used here only to give the view layout parameters. Attaching is left to
        // the line below, so bind always receives the layout's own root rather than the parent.
        final View root = inflater.inflate(R.layout.item_ticket_details_collection_reference_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CollectionReferenceBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.referenceCard;
            // findChildViewById has a generic return type, so a view with this id that is not a
            // CollectionReferenceCard fails here with ClassCastException instead of returning
            // null.
            final CollectionReferenceCard referenceCard = ViewBindings.findChildViewById(rootView, id);
            if (referenceCard == null) {
                break missingId;
            }

            return new CollectionReferenceBinding((FrameLayout) rootView, referenceCard);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
