package app.ticketdetails

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import app.recyclerview.BaseViewData
import claims.model.Claim
import com.firsthulltrains.R
import com.selridex.app.model.TicketType
import com.selridex.designcomponents.text.IconHeadlineTextView
import discount.DiscountFareInfo
import discount.DiscountType
import ticket.Ticket

/**
 * The rows of the ticket details list (TicketDetailsAdapter2); each row's layout is its view type.
 */
sealed class ChangeJourneyItems(@LayoutRes override val layoutRes: Int) : BaseViewData {

    /** The seat and bike reservation header: its text, the seat icon and whether the bike icon shows. */
    data class BikeInfoItem(
        val text: String,
        @DrawableRes val iconRes: Int?,
        val visible: Boolean,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_seat_cycle_reservation_view)

    /** The delay repay row of a ticket: its claim (booking and action) and the ticket it is for. */
    data class ClaimItem(
        val claim: Claim,
        val ticketId: String,
        val itsoNumber: String?,
        val canOpenInternal: Boolean,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_delay_repay)

    /** The refund request row; a tap shows title and message. */
    data class ClickableItemData(
        val title: String?,
        val message: String?,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_refund_request)

    /**
     * The discount breakdown of the booking: its tickets, their discount details, the kind of
     * discount and the texts of the summary, discount and total rows.
     */
    data class DiscountSummary(
        val tickets: List<Ticket>,
        val ticketDiscounts: List<DiscountFareInfo>?,
        val discount: DiscountType,
        val compoundLabel: String?,
        val discountLabel: String?,
        val totalLabel: String?,
        val isVisible: Boolean,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_footer) {
        /** The text at the end of the summary row: the compound price label. */
        fun isCompoundLabel(): String? = compoundLabel
    }

    /** A styled headline over a body text (e.g. an ITSO ticket's status); all three must be set to show. */
    data class HeaderItem(
        val headerStyle: IconHeadlineTextView.HeaderStyle?,
        val headerText: String?,
        val bodyText: String?,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_itso_ticket_status_view)

    /** A plain line of text, drawn with the bike reservation row. */
    data class LineItemData(
        val text: String?,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_bike_reservation)

    /** The placeholder row shown while the post-sales options load. */
    object ListItem : ChangeJourneyItems(R.layout.item_ticket_details_post_sales_options_loader)

    /** The refresh row; hidden when isVisible is false. */
    data class LoadingSpinnerItem(
        val isVisible: Boolean,
    ) : ChangeJourneyItems(R.layout.item_ticket_refresh_button)

    /** A banner with a message and its caption (e.g. an excess ticket's information). */
    data class MessagingBannerItem(
        val message: String?,
        val caption: String?,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_excess_banner)

    /**
     * A post-sales error: its title, a description with label highlighted, the action a tap runs,
     * and an optional second text (text, with linkText highlighted) that opens linkUrl.
     */
    data class PostSalesErrorItem(
        val title: String,
        val description: String,
        val label: String,
        val action: ErrorAction,
        val text: String? = null,
        val linkText: String? = null,
        val linkUrl: String? = null,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_post_sales_error)

    /** What tapping a post-sales error does. */
    sealed class ErrorAction {
        /** Opens url in the browser. */
        data class OpenUrlAction(val url: String) : ErrorAction()

        /** Shows how to contact the operator. */
        object ContactAction : ErrorAction()
    }

    /** The collection reference of a ticket; hidden when it is null or empty. */
    data class ReferenceItem(
        val reference: String?,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_collection_reference_view)

    /** The summary of a refund: how many adults and children and the ticket type. */
    data class RefundSummaryData(
        val adultCount: Int,
        val childCount: Int,
        val ticketType: String?,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_refund_summary)

    /** A ticket of the booking that can be changed: its count, type and first line. */
    data class TicketItem(
        val quantity: Int,
        val ticketType: TicketType,
        val line1: String?,
        val ticketId: String?,
        val bookingRef: String?,
    ) : ChangeJourneyItems(R.layout.item_ticket_details_change_journey)
}
