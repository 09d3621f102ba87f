/*
 * Binds the refund summary layout by hand. The constructor looks up every view once and groups
 * three sections into nested holder classes: the trip, the requested refund and the prices. There
 * is no bind method and no id check, so each field gets whatever findViewById returns, which is
 * null for an id the layout lacks. Each holder takes its section's view and searches only under
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.firsthulltrains.R;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.designcomponents.listview.ListItemView;
import com.selridex.designcomponents.listview.ListSummaryCompactView;
import com.selridex.designcomponents.text.LinkableTextView;

import com.selridex.designcomponents.headers.SectionHeaderView;

/** Holds the refund_summary views: the trip summary, the refund requested, the price and the submit button. */
public final class RefundSummaryBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as plain View, so getRoot makes no claim about the root's layout class.
     */
    private final View root;
    public final TripSummary refundTicketDetails;
    public final RequestedRefund requestedRefund;
    public final TicketPrice refundTicketPrice;
    public final LinkableTextView refundPaymentMethodMessage;
    public final LinkableTextView refundToDifferentPaymentMethodMessage;
    public final View wlRefundMessage;
    public final LinkableTextView refundDisclaimerMessage;
    public final PrimaryButton submitButton;

    private RefundSummaryBinding(View root) {
        this.root = root;
        // The section views are passed straight to the holders, which call findViewById on them.
        // If a section id is absent, the holder constructor gets null and fails with a
        // NullPointerException.
        refundTicketDetails = new TripSummary(root.findViewById(R.id.refundTicketDetails));
        requestedRefund = new RequestedRefund(root.findViewById(R.id.requestedRefund));
        refundTicketPrice = new TicketPrice(root.findViewById(R.id.refundTicketPrice));
        refundPaymentMethodMessage = root.findViewById(R.id.refundPaymentMethodMessage);
        refundToDifferentPaymentMethodMessage = root.findViewById(R.id.refundToDifferentPaymentMethodMessage);
        // Kept as a plain View, so the lookup accepts any view type with this id and callers get
        // only View methods from it.
        wlRefundMessage = root.findViewById(R.id.wlRefundMessage);
        refundDisclaimerMessage = root.findViewById(R.id.refundDisclaimerMessage);
        submitButton = root.findViewById(R.id.submitButton);
    }

    /**
     * parent only supplies layout params; it must be non-null when attachToParent is true.
     */
    public static RefundSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refund_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The constructor runs all lookups immediately, so the views must already be in the
        // inflated tree; no lookup is repeated later.
        return new RefundSummaryBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The tickets refunded: passengers, type, reference and dates. */
    public static final class TripSummary {
        public final LinearLayout linearLayoutTripSummary;
        public final SectionHeaderView headerViewTripSummary;
        public final ListSummaryCompactView listSummaryViewTicketType, listSummaryViewPassengers, labelFareShortcode,
                labelDepartureTimes, labelArrivalTimes, labelValidityText, labelTicketsOutward, labelTicketsReturn;

        TripSummary(View v) {
            // The section root must itself be a LinearLayout; any other type makes this cast throw
            // ClassCastException.
            linearLayoutTripSummary = (LinearLayout) v;
            headerViewTripSummary = v.findViewById(R.id.headerViewTripSummary);
            listSummaryViewTicketType = v.findViewById(R.id.listSummaryViewTicketType);
            listSummaryViewPassengers = v.findViewById(R.id.listSummaryViewPassengers);
            labelFareShortcode = v.findViewById(R.id.labelFareShortcode);
            labelDepartureTimes = v.findViewById(R.id.labelDepartureTimes);
            labelArrivalTimes = v.findViewById(R.id.labelArrivalTimes);
            labelValidityText = v.findViewById(R.id.labelValidityText);
            labelTicketsOutward = v.findViewById(R.id.labelTicketsOutward);
            labelTicketsReturn = v.findViewById(R.id.labelTicketsReturn);
        }
    }

    /** The refund asked for: reason, receipt, Gold Card choice and the attached photo. */
    public static final class RequestedRefund {
        /**
         * root keeps the section view itself, next to the views found inside it.
         */
        public final View root, goldCardActionSelection, dividerItemViewTicketLastUsed, editImageBtn;
        public final ListItemView requestedRefundReason, requestedRefundReceipt, requestedGoldReturnUsage;
        public final ImageView refundImage;

        RequestedRefund(View v) {
            root = v;
            requestedRefundReason = v.findViewById(R.id.requestedRefundReason);
            requestedRefundReceipt = v.findViewById(R.id.requestedRefundReceipt);
            requestedGoldReturnUsage = v.findViewById(R.id.requestedGoldReturnUsage);
            goldCardActionSelection = v.findViewById(R.id.goldCardActionSelection);
            dividerItemViewTicketLastUsed = v.findViewById(R.id.dividerItemViewTicketLastUsed);
            refundImage = v.findViewById(R.id.refundImage);
            editImageBtn = v.findViewById(R.id.editImageBtn);
        }
    }

    /** What was paid, the fee kept and the refund. */
    public static final class TicketPrice {
        /**
         * TicketPrice keeps no reference to its section view, only the three price rows found in
         * it.
         */
        public final ListSummaryCompactView labelRefundAdminFee, labelTotalTicketPrice, labelTotalRefundAmount;

        TicketPrice(View v) {
            labelRefundAdminFee = v.findViewById(R.id.labelRefundAdminFee);
            labelTotalTicketPrice = v.findViewById(R.id.labelTotalTicketPrice);
            labelTotalRefundAmount = v.findViewById(R.id.labelTotalRefundAmount);
        }
    }
}
