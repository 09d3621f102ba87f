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
        /**
         * A journey direction's heading (e.g. "Outward journey") over its date, followed by
         * directText (e.g. "No change") when there is one.
         */
        constructor(heading: String, directText: String?, date: String?) : this(
            com.selridex.designcomponents.text.IconHeadlineTextView.HeaderStyle.SECONDARY,
            heading,
            listOfNotNull(date, directText).joinToString(" - ")
        )

        /** A heading (e.g. "Return journey") over its description (e.g. the validity), if any. */
        constructor(title: String, description: String?) : this(
            com.selridex.designcomponents.text.IconHeadlineTextView.HeaderStyle.SECONDARY,
            title,
            description.orEmpty()
        )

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

    /**
     * One leg's route (origin, date, departure time, destination) with its seat and bike
     * reservation texts. reservationActionLabel names the action that manages them (none when
     * null); canManageReservations and reservationsLocked decide whether it can be used now.
     */
    data class JourneyDetailsData(
        val origin: String,
        val journeyDate: String,
        val departureTime: String?,
        val destination: String?,
        val seatReservation: String?,
        val bikeReservation: String?,
        val reservationActionLabel: String?,
        val isActionHighlighted: Boolean,
        val reservationsLocked: Boolean,
        val canManageReservations: Boolean,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_journey_description_view) {
        override fun getSummary(): String = "$origin - $destination $journeyDate $departureTime"
    }

    /**
     * The operator chip of a leg: chipText shows the journey times (the row is hidden when it is
     * null), changes the number of changes and ticketService the service it opens.
     */
    data class OperatorItem(
        val chipText: String?,
        val chipContentDescription: String?,
        val changes: String?,
        val ticketService: com.selridex.app.model.selvodor.TicketService,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_journey_description_chip_view) {
        override fun getSummary(): String = "OperatorItem $chipText"
    }

    /**
     * A ticket of the order: its name (ending ": "), where it may be used, its fare type code,
     * and the text of the link to its full conditions.
     */
    data class TicketItem(
        val ticketName: String,
        val description: String,
        val fareType: String?,
        val linkText: String,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_review_order_ticket) {
        override fun getSummary(): String = "$ticketName$description"
    }

    /**
     * The period a season ticket is valid in (from and to, null when unknown) and the stations
     * it is valid between.
     */
    data class ValidityRangeItem(
        val from: String?,
        val to: String?,
        val startDate: String,
        val endDate: String,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_review_order_validity_range) {
        override fun getSummary(): String = "$from - $to"
    }

    /**
     * One leg of the journey: its stations and times, its seat reservations with their text
     * (seatDescription) and the reserve/change seat action label (displaySeatTitle, none when
     * null). showChooseSeat is true for train legs; alertMessage marks a leg whose reservation
     * needs attention; index is the leg's position in its direction.
     */
    data class LegItem(
        val departureStation: String,
        val arrivalStation: String,
        val departureTime: String?,
        val arrivalTime: String?,
        val seatDescription: String?,
        val seatReservations: List<com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation>,
        val displaySeatTitle: String?,
        val showChooseSeat: Boolean,
        val alertMessage: Boolean,
        val index: Int,
        val isLegacySeatFlow: Boolean,
        val isNewReviewOrder: Boolean,
        /** The leg as the seat picker needs it; its seat action opens the seat reservation. */
        val journeyData: JourneyData? = null,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_review_order_leg) {
        override fun getSummary(): String = "$departureStation - $arrivalStation $departureTime"
    }

    /** The link that adds (or, for a season, shows) the return journey; labelText is its text. */
    data class ReturnJourneyItem(
        val labelText: String,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_review_order_return_journey) {
        /** The return journey's route, from [departure] to [arrival]. */
        constructor(departure: String, arrival: String) : this("$departure - $arrival")

        override fun getSummary(): String = labelText
    }

    /**
     * The offer to upgrade a booked ticket to fareClassType from fromPrice; a tap passes the ids,
     * the upgrade price and the passengers on to the upgrade options.
     */
    data class PromoBannerData(
        val fareClassType: com.selridex.app.provider.model.FareClassType,
        val fromPrice: String,
        val ticketId: String,
        val journeyId: String,
        val outwardFareId: String?,
        val returnFareId: String?,
        val upgradePrice: String?,
        val passengerDetails: String?,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_selection_banner) {
        override fun getSummary(): String = "PromoBannerData $fareClassType $fromPrice"
    }

    /**
     * The terms and conditions section: its header and title, the terms (the first one replaced
     * by the plain text of termsHtml), a text whose part from linkText on is a link, and a text
     * whose part from boldText on is bold.
     */
    data class TermsAndConditionsItem(
        val header: String,
        val title: String,
        val terms: List<String>,
        val termsHtml: String,
        val linkFullText: String,
        val linkText: String,
        val boldFull: String,
        val boldText: String,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_terms_and_conditions) {
        override fun getSummary(): String = "$header $title"
    }

    /**
     * The offer to upgrade a ticket to fareClassType from price: the ticket's name and type, and
     * the outward and return fares (a NonUpgradableFare for a leg that can't be upgraded) and
     * services.
     */
    data class UpgradeItem(
        val fareClassType: com.selridex.app.provider.model.FareClassType,
        val ticketName: String,
        val ticketType: com.selridex.app.model.TicketType?,
        val outwardFare: com.selridex.app.model.upgrade.UpgradeableFare?,
        val returnFare: com.selridex.app.model.upgrade.UpgradeableFare?,
        val outwardService: com.selridex.app.model.selvodor.TicketService?,
        val returnService: com.selridex.app.model.selvodor.TicketService?,
        val price: String,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_upgrade_available) {
        override fun getSummary(): String = "UpgradeItem $fareClassType $price"
    }

    /**
     * A text with a bold title and a description that opens url when tapped; actionText is the
     * link text shown after it.
     */
    data class RefundInstructionsData(
        val title: String,
        val description: String,
        val url: String?,
        val actionText: String?,
    ) : ReviewOrderItem(com.firsthulltrains.R.layout.item_ticket_details_linkable_textview) {
        override fun getSummary(): String = title
    }
}
