package app.ticketdetails

import androidx.annotation.LayoutRes

/**
 * One row of the review-your-order list, drawn with its own item layout.
 */
abstract class ReviewOrderItem(@LayoutRes override val layoutRes: Int) : app.recyclerview.BaseViewData {
    /** A short text of the row's content, for logs and diffing. */
    abstract fun getSummary(): String

    /** Whether this row stands for the same thing as other, of the same class, in a new list. */
    open fun isContentTheSame(other: ReviewOrderItem): Boolean = this == other

    /**
     * One leg of the order as the seat picker needs it: its seat reservations (each naming its
     * direction) and how many passengers travel.
     */
    data class JourneyData(
        val reservations: List<seatmodel.SeatReservation>?,
        val passengerCount: Int,
    )

    /**
     * A fare the customer can choose for a journey on the review screen.
     */
    class FareOption

    /**
     * The payment methods offered for the basket on the review screen.
     */
    class PaymentOptions

    /** A message banner above the order; messageResId is the string resource of its text. */
    data class MessagingBannerData(
        @androidx.annotation.StringRes val messageResId: Int
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_review_order_messaging_banner) {
        override fun getSummary(): String = "MessagingBannerData $messageResId"
    }

    /** A section title in the list. */
    data class SubHeader(
        val title: String
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_header) {
        override fun getSummary(): String = title
    }

    /** A basket extra (delivery, bike spaces, bus tickets, travelcards); null shows nothing new. */
    data class ExtraItem(
        val extraData: com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView.ExtraViewModel?
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_extra) {
        override fun getSummary(): String = "ExtraItem ${extraData?.leftLabel}"
    }

    /** The order's summary: a styled header over a body text. */
    data class SummaryItem(
        val headerStyle: com.selridex.designcomponents.text.IconHeadlineTextView.HeaderStyle,
        val headerText: String,
        val bodyText: String
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_journey_description_header) {
        override fun getSummary(): String = "$headerText $bodyText"
    }

    /** A season ticket's card: its route, a description and when it starts. */
    data class JourneyCard(
        val origin: String,
        val destination: String,
        val description: String,
        val startLabel: String
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_season_journey_description) {
        override fun getSummary(): String = "$origin - $destination"
    }

    /** A line of extra information about the tickets, with an info icon. */
    data class LabelItem(
        val label: String
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_extra_info) {
        override fun getSummary(): String = label
    }

    /** A divider line between rows, in the given style. */
    data class ListDividerItem(
        val dividerStyle: com.selridex.designcomponents.listview.ListDivider.DividerStyle
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_list_divider) {
        override fun getSummary(): String = "ListDividerItem $dividerStyle"
    }

    /** A divider line between rows on a surface-coloured background, in the given style. */
    data class ListDividerSurfaceItem(
        val dividerStyle: com.selridex.designcomponents.listview.ListDivider.DividerStyle
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_list_divider_surface) {
        override fun getSummary(): String = "ListDividerSurfaceItem $dividerStyle"
    }
}
