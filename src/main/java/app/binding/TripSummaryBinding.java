/*
 * Binds the trip summary layout: a LinearLayout root holding seven ListSummaryCompactView rows.
 * Only bind is offered, so the caller must supply an already inflated view. bind checks the rows
 * in order and throws with the first id it cannot find. The root is stored twice, as rootView and
 * as linearLayoutTripSummary.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;
import com.selridex.designcomponents.listview.ListSummaryCompactView;

/**
 * Binding of the trip summary (layout_trip_summary): a LinearLayout of summary rows.
 */
public final class TripSummaryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ListSummaryCompactView garvoriaRow;
    /**
     * The same object as rootView, exposed as a public field; getRoot is the only other way to
     * reach it.
     */
    public final LinearLayout linearLayoutTripSummary;
    public final ListSummaryCompactView listSummaryViewTicketType;
    public final ListSummaryCompactView outboundRow;
    public final ListSummaryCompactView passengersRow;
    public final ListSummaryCompactView returnRow;
    public final ListSummaryCompactView validFromRow;
    public final ListSummaryCompactView validToRow;

    private TripSummaryBinding(LinearLayout rootView, ListSummaryCompactView garvoriaRow,
            LinearLayout linearLayoutTripSummary, ListSummaryCompactView listSummaryViewTicketType,
            ListSummaryCompactView outboundRow, ListSummaryCompactView passengersRow,
            ListSummaryCompactView returnRow, ListSummaryCompactView validFromRow,
            ListSummaryCompactView validToRow) {
        this.rootView = rootView;
        this.garvoriaRow = garvoriaRow;
        this.linearLayoutTripSummary = linearLayoutTripSummary;
        this.listSummaryViewTicketType = listSummaryViewTicketType;
        this.outboundRow = outboundRow;
        this.passengersRow = passengersRow;
        this.returnRow = returnRow;
        this.validFromRow = validFromRow;
        this.validToRow = validToRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * id tracks the lookup in progress. For example, if garvoriaRow, the ticket type row and
     * outboundRow are found but passengersRow is not, the break leaves id on passengersRow, the
     * message names it, and the last three rows are never tried.
     */
    public static TripSummaryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.garvoriaRow;
            ListSummaryCompactView garvoriaRow = ViewBindings.findChildViewById(rootView, id);
            if (garvoriaRow == null) {
                break missingId;
            }
            // The root is cast rather than looked up, since findChildViewById searches only
            // children. A root that is not a LinearLayout throws ClassCastException here, after
            // garvoriaRow was found.
            LinearLayout linearLayoutTripSummary = (LinearLayout) rootView;
            id = R.id.listSummaryViewTicketType;
            ListSummaryCompactView listSummaryViewTicketType = ViewBindings.findChildViewById(rootView, id);
            if (listSummaryViewTicketType == null) {
                break missingId;
            }
            id = R.id.outboundRow;
            ListSummaryCompactView outboundRow = ViewBindings.findChildViewById(rootView, id);
            if (outboundRow == null) {
                break missingId;
            }
            id = R.id.passengersRow;
            ListSummaryCompactView passengersRow = ViewBindings.findChildViewById(rootView, id);
            if (passengersRow == null) {
                break missingId;
            }
            id = R.id.returnRow;
            ListSummaryCompactView returnRow = ViewBindings.findChildViewById(rootView, id);
            if (returnRow == null) {
                break missingId;
            }
            id = R.id.validFromRow;
            ListSummaryCompactView validFromRow = ViewBindings.findChildViewById(rootView, id);
            if (validFromRow == null) {
                break missingId;
            }
            id = R.id.validToRow;
            ListSummaryCompactView validToRow = ViewBindings.findChildViewById(rootView, id);
            if (validToRow == null) {
                break missingId;
            }
            // rootView and linearLayoutTripSummary receive the same object, so both fields always
            // refer to one view.
            return new TripSummaryBinding((LinearLayout) rootView, garvoriaRow, linearLayoutTripSummary,
                    listSummaryViewTicketType, outboundRow, passengersRow, returnRow, validFromRow,
                    validToRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
