/*
 * Holds the views of the refund_confirmation layout: a scroll view, a section header, two included
 * groups and a primary button. Every view is looked up with findViewById in the constructor, so an
 * absent view leaves its field null instead of throwing. The two included groups are wrapped in
 * the nested TripSummary and PriceDetails holders, which look up their own rows inside the
 * included view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.firsthulltrains.R;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.designcomponents.headers.SectionHeaderView;
import com.selridex.designcomponents.listview.ListSummaryCompactView;

/** Holds the refund_confirmation views: the header, the trip summary, the amounts and Done. */
public final class RefundConfirmationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept as a plain View with no cast, so the root may be any view type.
     */
    private final View root;
    public final ScrollView scrollView;
    public final SectionHeaderView refundSuccessfulHeader;
    public final TripSummary includedTripSummary;
    public final PriceDetails includedPriceDetails;
    public final PrimaryButton actionButton;

    private RefundConfirmationBinding(View root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scrollView);
        refundSuccessfulHeader = root.findViewById(R.id.refundSuccessfulHeader);
        // Each holder searches only inside its included view, so a matching id elsewhere in the
        // layout is never picked up.
        includedTripSummary = new TripSummary(root.findViewById(R.id.includedTripSummary));
        includedPriceDetails = new PriceDetails(root.findViewById(R.id.includedPriceDetails));
        actionButton = root.findViewById(R.id.actionButton);
    }

    /**
     * This class has no bind method, so inflate is the only way to get an instance; attaching is
     * done by hand after inflation and needs a non-null parent when attachToParent is true.
     */
    public static RefundConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refund_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RefundConfirmationBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The tickets refunded: type, passengers, journey and dates. */
    public static final class TripSummary {
        public final LinearLayout linearLayoutTripSummary;
        public final SectionHeaderView headerViewTripSummary;
        public final ListSummaryCompactView listSummaryViewTicketType, listSummaryViewPassengers, listSummaryViewDetails,
                listSummaryViewOutward, listSummaryViewReturn, listSummaryViewRestrictionCode, listSummaryViewVia,
                listSummaryViewVehicles;

        TripSummary(View v) {
            // The included view is itself the trip summary's container, so it must be a
            // LinearLayout or this cast fails.
            linearLayoutTripSummary = (LinearLayout) v;
            headerViewTripSummary = v.findViewById(R.id.headerViewTripSummary);
            listSummaryViewTicketType = v.findViewById(R.id.listSummaryViewTicketType);
            listSummaryViewPassengers = v.findViewById(R.id.listSummaryViewPassengers);
            listSummaryViewDetails = v.findViewById(R.id.listSummaryViewDetails);
            listSummaryViewOutward = v.findViewById(R.id.listSummaryViewOutward);
            listSummaryViewReturn = v.findViewById(R.id.listSummaryViewReturn);
            listSummaryViewRestrictionCode = v.findViewById(R.id.listSummaryViewRestrictionCode);
            listSummaryViewVia = v.findViewById(R.id.listSummaryViewVia);
            listSummaryViewVehicles = v.findViewById(R.id.listSummaryViewVehicles);
        }
    }

    /** What was paid, the fee kept and the refund. */
    public static final class PriceDetails {
        /**
         * The three rows are searched within the included price group only.
         */
        public final ListSummaryCompactView listSummaryViewAdminFee, listSummaryViewTotalPaid, listSummaryViewRefundAmount;

        PriceDetails(View v) {
            listSummaryViewAdminFee = v.findViewById(R.id.listSummaryViewAdminFee);
            listSummaryViewTotalPaid = v.findViewById(R.id.listSummaryViewTotalPaid);
            listSummaryViewRefundAmount = v.findViewById(R.id.listSummaryViewRefundAmount);
        }
    }
}
