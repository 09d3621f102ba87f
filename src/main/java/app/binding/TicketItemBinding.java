/*
 * Binds the ticket row layout. inflate builds the view, adds it to parent when asked, and passes
 * it to the private constructor, which fills each field with findViewById on the root. No lookup
 * is checked, so each field holds exactly what findViewById returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firsthulltrains.R;

/** Binding for wallet_item_ticket, the ticket list's row of a ticket collected at a station. */
public final class TicketItemBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;
    public final ImageView logo;
    /**
     * Ten TextViews declared in one statement; the constructor fills each one with its own
     * findViewById call.
     */
    public final TextView validityDates, seasonBadge, departureLocation, arrivalLocation, operatorText,
            adrLabel, adrDetails, legacyNote, bookingReference, statusText;

    private TicketItemBinding(LinearLayout root) {
        this.root = root;
        logo = root.findViewById(R.id.logo);
        validityDates = root.findViewById(R.id.validityDates);
        seasonBadge = root.findViewById(R.id.seasonBadge);
        departureLocation = root.findViewById(R.id.departureLocation);
        arrivalLocation = root.findViewById(R.id.arrivalLocation);
        operatorText = root.findViewById(R.id.operatorText);
        adrLabel = root.findViewById(R.id.adrLabel);
        adrDetails = root.findViewById(R.id.adrDetails);
        legacyNote = root.findViewById(R.id.legacyNote);
        bookingReference = root.findViewById(R.id.bookingReference);
        statusText = root.findViewById(R.id.statusText);
    }

    public static TicketItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallet_item_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException
        // is thrown before any field is looked up.
        return new TicketItemBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
