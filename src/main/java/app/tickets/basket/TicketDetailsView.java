/*
 * Declares what a ticket-details screen can display or toggle. This covers service, journey,
 * station, address and per-ticket details, plus post-sales, fare-list and upgrade screens,
 * loading, visibility, refund-enable switches and a cancel dialog. Extending ErrorHandler means
 * implementers also take on that interface's methods.
 */
package app.tickets.basket;

import app.attrs.ErrorHandler;

import app.ticketdetails.ReviewOrderItem;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.OriginalSearch;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.model.upgrade.UpgradeableFare;
import com.selridex.app.provider.model.FareClassType;
import refunds.PostSalesOptions;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;

import com.selridex.app.model.TicketStatus;

import claims.ui.ClaimError;

import java.util.List;

public interface TicketDetailsView extends ErrorHandler {

    void showServiceDetails(TicketService ticketService);

    void showJourneyDates(String departureTime, String arrivalTime);

    void showStationName(String stationName);

    void showBookingInfo(ClaimError bookingInfo);

    void setRefundEnabled(boolean isEnabled);

    void showAddress(String addressLine1,
                     String city,
                     String postcode);

    /**
     * The position arrives as a primitive int, so a missing index cannot be expressed here, unlike
     * the boxed ticketCount below.
     */
    void showTicketAtIndex(UnifiedTicket ticket, int index);

    void showTicketQr(UnifiedTicket ticket);

    void showMessage(String message);

    /**
     * ticketCount is a boxed Integer and may therefore be null. The passenger count arrives
     * already formatted as a String.
     */
    void showPostSalesOptions(PostSalesOptions postSalesOptionsData, String confirmationReference, String numberOfPassengers, Integer ticketCount);

    void showPostSalesDetails(String ticketType, String ticketServiceId, PostSalesOptions postSalesOptionsData, OriginalSearch originalSearch);

    void setLoading(boolean isLoading);

    void showTicketStatus(TicketStatus ticketStatus, UnifiedTicket ticket);

    void setVisible(boolean isVisible);

    /**
     * The wildcard lets callers pass a list of any ReviewOrderItem subtype without converting it
     * to List<ReviewOrderItem>.
     */
    void showFareList(List<? extends ReviewOrderItem> outboundReviewItem, OriginalSearch search);

    /**
     * Both UpgradeableFare arguments share one type, and so do both TicketService arguments.
     * Swapping either pair still compiles, so callers must keep the declared order.
     */
    void showUpgradeFlow(FareClassType fareClassType, String address1, TicketType ticketType, UpgradeableFare result, UpgradeableFare fareDetails, TicketService operator, TicketService firstTicketService);

    void showCancelDialog();
}
