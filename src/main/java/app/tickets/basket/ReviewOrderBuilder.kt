/*
 * Turns a basket and its ticket services into the ordered list of review-screen items for single,
 * open return, two-singles and season purchases. Each public build method first writes fare name,
 * fare type and usage onto the TicketService objects it is given. The single, open return and
 * two-singles paths also store operator coverage in a field that the per-leg seat logic reads
 * later, so that step has to run before any leg rows are made. Items are then added in a fixed
 * order: summary header, journey and leg rows, ticket rows, then delivery and extras, price,
 * points, refund method and payment. Flavour flags, remote config and the change-journey or
 * upgrade flags decide which sections appear and which labels and amounts they show.
 */
package app.tickets.basket

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.bold
import app.reviewyourorder.BookingStep
import app.reviewyourorder.ReviewYourOrderPresenterView
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.ReviewOrderItem
import cards.CardTypeMapper
import com.firsthulltrains.R
import com.selridex.app.model.TicketType
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.SeatReservationType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.designcomponents.listview.ListDivider
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.SearchPassengerGroup
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TimetableLeg
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Trip
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.toFormattedCost
import config.ConfigManager
import dates.DateFormatter
import formatters.SelectServiceView
import helpers.ErrorContentHelper
import flavour.FlavourProvider
import providers.ResourceProvider
import config.TicketRowCallbacks
import timeformat.DepartureTimeFormatter
import java.util.Locale
import kotlin.math.abs

/**
 * The only state kept between calls is operatorCoverage, which each non-season build call
 * overwrites. When one instance is reused, the coverage from the last build stays in place until
 * the next one. Each public build method fills and returns a new list.
 */
class ReviewOrderBuilder(
    internal val resources: ResourceProvider,
    private val remoteConfigProvider: TicketRowCallbacks,
    private val flavourProvider: FlavourProvider,
    private val configManager: ConfigManager,
) {

    companion object {
        private const val EMPTY_DATA = ""
        /**
         * A reservation place with this coach value makes resolveSeatReservation leave the reserve
         * or change label null for that leg.
         */
        private const val ANY_SEAT_COACH = "*"
        /**
         * When a collected coach key equals this value, buildSeatDescription returns one generic
         * text instead of listing coaches and seats.
         */
        private const val PLACEHOLDER_PLACE_COACH = "*"
        /**
         * If a season journey's first ticket type has this code, journeyTypeTitle uses the flexi
         * title instead of the season title.
         */
        private const val FLEXI_TICKET_TYPE_CODE = "FL1"
        /**
         * Usage or route text equal to this value is replaced by the generic ticket-usage resource
         * text wherever ticket rows are built.
         */
        private const val TICKET_GENERIC_MESSAGE = "."
        /**
         * applyFareDetails compares FareData.singleAsReturn with these flags: FLAG_N selects the
         * outward fare, FLAG_Y the return fare.
         */
        private const val FLAG_N = "N"
        private const val FLAG_Y = "Y"
    }

    /**
     * Read once when the builder is created. Operator names are compared with it
     * case-insensitively to compute coverage, choose seat labels and set leg alert flags.
     */
    private val tocLongName: String = resources.getString(R.string.toc_long_name)

    /**
     * Written by computeOperatorCoverage in the non-season build methods and read only in
     * resolveSeatReservation when the new seat picker is on. It starts as NONE until a build sets
     * it.
     */
    private var operatorCoverage: SelectionMode = SelectionMode.NONE

    /**
     * Member extension on (coach, seat) pairs, which are expected to be sorted already. It builds
     * text like "<coach A>, <seats 12, 14 & 15>, <coach B>, <seat 3>" from resource templates. It
     * returns null only when the list is empty.
     */
    fun List<Pair<String, String>>.buildSeatDescription(
        resources: ResourceProvider
    ): String? {
        val seatBuilder = StringBuilder()
        // groupBy keeps coaches in the order they are first met, so the caller's sorting decides
        // the coach order in the text.
        val coaches = groupBy { it.first }
        // A placeholder coach anywhere in the list replaces the whole description. Which text is
        // used depends on whether the new seat picker is enabled.
        if (coaches.keys.contains(PLACEHOLDER_PLACE_COACH)) {
            return seatBuilder.append(
                if (configManager.isNewSeatPickerEnabled()) {
                    resources.getString(R.string.seat_picker_use_any_available_seat)
                } else {
                    resources.getString(R.string.review_your_order_seat_reservation_placeholder_text)
                }
            ).toString()
        }

        // Index of the last coach. Every coach before it is followed by a comma.
        val keys = coaches.keys.size - 1
        coaches.entries.forEachIndexed { i, entry ->
            val coachDescription = resources.getString(R.string.ticket_details_reserved_coach, entry.key)
            // Separators go between seats: ", " between most of them and " & " before the last.
            // For seats [12, 14, 15], places is 2, so j=0 adds ", " and j=1 adds " & ", giving
            // "12, 14 & 15". A single seat gets no separator.
            val places = entry.value.size - 1
            val placesBuilder = StringBuilder()
            entry.value.forEachIndexed { j, reservation ->
                placesBuilder.append(reservation.second)
                if (j < places) {
                    if (j == places - 1) {
                        placesBuilder.append(" & ")
                    } else {
                        placesBuilder.append(", ")
                    }
                }
            }
            // The plural resource takes the seat count as its quantity and the joined seat text as
            // its argument, so one seat and several seats can read differently.
            seatBuilder.append(
                coachDescription +
                        ", " +
                        resources.getQuantityString(
                            R.plurals.ticket_details_reserved_seat,
                            entry.value.size,
                            placesBuilder
                        )
            )
            if (i < keys) seatBuilder.append(", ")
        }
        // An empty builder can only come from an empty input list. It is returned as null so
        // callers can tell "nothing to describe" apart from real text.
        return seatBuilder.toString().takeIf { it.isNotEmpty() }
    }

    /**
     * Collects a (coach, placeId) pair from every place of every reservation and passes the sorted
     * pairs to buildSeatDescription.
     */
    private fun buildSeatText(
        reservations: List<Reservation>,
        resources: ResourceProvider
    ): String? {
        val total = mutableListOf<Pair<String, String>>()
        // Pairs reach the list only through the callback of ErrorContentHelper.collect, so places
        // whose coach and seat are not handed to it add nothing.
        reservations.filterNotNull().forEach {
            it.places?.forEach { place ->
                place.place?.let { p ->
                    ErrorContentHelper.collect(p.coach, p.placeId) { coach, placeId ->
                        total.add(coach to placeId)
                    }
                }
            }
        }
        // This returns an empty string, not null, so callers that test only for null treat a
        // reservation list without usable places as having a description.
        if (total.isEmpty()) return ""
        // Coach first, then seat numbers in numeric order
        return total.sortedWith(
            Comparator<Pair<String, String>> { first, second -> first.first.compareTo(second.first) }
                .thenBy { it.second.length }
                .thenBy { it.second }
        ).buildSeatDescription(resources)
    }

    /**
     * Chooses the refund label for refund baskets and the to-pay label otherwise. addSummaryItem
     * uses it only in change or upgrade flows.
     */
    private fun refundOrPayLabel(refund: Boolean): String {
        return if (refund) {
            resources.getString(R.string.refund)
        } else {
            resources.getString(R.string.to_pay)
        }
    }

    /**
     * Returns a label only for a positive admin fee. A null, zero or negative fee gives null, and
     * the header then shows no second price label.
     */
    private fun refundAdminFeesLabel(adminFeeInPence: Int?): String? {
        return if (adminFeeInPence != null && adminFeeInPence > 0) {
            resources.getString(R.string.refund_inc_admin_fees)
        } else {
            null
        }
    }

    @SuppressLint("DefaultLocale")
    private fun journeyTypeTitle(basketData: BasketData): String {
        val journey = basketData.trip?.journey
        // Return journeys use one fixed string. Any journey type not listed here, singles
        // included, falls back to the plain journey label without capitalisation.
        val title = when (basketData.journeyType) {
            TicketType.RETURN.paramName -> {
                resources.getString(R.string.return_journey)
            }

            TicketType.OPEN_RETURN.paramName -> {
                val journeyLabel =
                    resources.getString(R.string.review_your_order_title_journey).replaceFirstChar {
                        it.titlecase(Locale.getDefault())
                    }
                resources.getString(R.string.tickets_type_open_return) + " " + journeyLabel
            }

            TicketType.SEASON.paramName -> {
                val journeyLabel =
                    resources.getString(R.string.review_your_order_title_ticket).replaceFirstChar {
                        it.titlecase(Locale.getDefault())
                    }
                // Season baskets can still be flexi tickets. The title is chosen from the first
                // ticket type code of the trip journey, not from journeyType.
                val flexiCheck = journey?.firstTicketType?.code
                if (flexiCheck == FLEXI_TICKET_TYPE_CODE)
                    resources.getString(R.string.tickets_type_flexi) + " " + journeyLabel
                else
                    resources.getString(R.string.tickets_type_season) + " " + journeyLabel
            }

            TicketType.FLEXI.paramName -> {
                val journeyLabel =
                    resources.getString(R.string.review_your_order_title_ticket).replaceFirstChar {
                        it.titlecase(Locale.getDefault())
                    }
                resources.getString(R.string.tickets_type_flexi) + " " + journeyLabel
            }

            else -> {
                resources.getString(R.string.review_your_order_title_journey)
            }
        }
        return title
    }

    /**
     * Takes the legs of the first outward or the first return timetable journey and fills in each
     * leg's station names and seat reservations in place. The same TimetableLeg objects are later
     * read by addLegItems and createLegItems. It returns null when the journey or that list is
     * missing.
     */
    private fun prepareTimetableLegs(journey: Journey?, isOutward: Boolean): List<TimetableLeg>? {
        val timetableLegs = if (isOutward) {
            journey?.outwardTimetableJourneyList?.firstOrNull()
        } else {
            journey?.returnTimetableJourneyList?.firstOrNull()
        }?.timetableLegs
        // Station names are looked up by matching the leg's station code against locationInfoList
        // nlc values. When nothing matches, the name becomes EMPTY_DATA.
        timetableLegs?.forEach { leg ->
            leg.arrivalStationName =
                journey?.locationInfoList?.firstOrNull { it.nlc == leg.arrivalStation }?.description
                    ?: EMPTY_DATA
            leg.departureStationName =
                journey?.locationInfoList?.firstOrNull { it.nlc == leg.departureStation }?.description
                    ?: EMPTY_DATA
            // Reservations are fetched per leg and direction from the journey, so the same
            // physical leg can carry different reservations outward and on return.
            leg.reservations = journey?.getTimetableLegSeatReservations(leg, isOutward)
        }
        return timetableLegs
    }

    /**
     * Keeps the bike reservations whose timetableJourneyId belongs to one of the outward timetable
     * journeys. With no outward list, nothing is kept.
     */
    private fun filterOutwardReservations(trip: Trip, bikeReservations: List<Reservation>): List<Reservation> {
        val outWardTimetableIds = trip.journey
            ?.outwardTimetableJourneyList
            ?.map { it.id }
            ?: listOf()
        return bikeReservations.filter { it.timetableJourneyId in outWardTimetableIds }
    }

    /**
     * Adds adult, child and braroza counts across all passenger groups and writes one plural
     * phrase for each non-zero count.
     */
    private fun describePassengers(passengers: List<SearchPassengerGroup>): String {
        val adults = passengers.sumOf { it.numberOfAdults }
        val children = passengers.sumOf { it.numberOfChildren }
        val braroza = passengers.sumOf { it.numberOfBraroZa }
        return with(StringBuilder()) {
            append(if (adults > 0) resources.getPlural(R.plurals.passengers_adults, adults, adults) else EMPTY_DATA)
            // A separator is added only when text is already present and the next count is
            // non-zero. For 2 adults, 0 children and 1 braroza the result is "<2 adults><sep><1
            // braroza>", with no stray separators.
            if (isNotEmpty() && children > 0) append(resources.getString(R.string.passenger_separator))
            append(if (children > 0) resources.getPlural(R.plurals.passengers_children, children, children) else EMPTY_DATA)
            if (isNotEmpty() && braroza > 0) append(resources.getString(R.string.passenger_separator))
            append(if (braroza > 0) resources.getPlural(R.plurals.passengers_braroza, braroza, braroza) else EMPTY_DATA)
            toString()
        }
    }

    /**
     * Builds the extras row for the bus add-ons held in plusAndFirstBusTickets. It returns null
     * when that list is missing, so the caller's ExtraItem gets a null model.
     */
    private fun createCaltaRenExtra(
        basketData: BasketData,
        listener: ReviewYourOrderPresenterView?,
        ticketAndReservationData: TicketAndReservationData
    ): TicketExtraView.ExtraViewModel? {
        val caltaRenTickets = basketData.plusAndFirstBusTickets ?: return null
        var leftLabel = resources.getString(R.string.ticket_basket_extra_title_default)
        // The default description wording depends on whether the second bus kind is enabled in the
        // ticket and reservation flags.
        var description = resources.getString(
            if (ticketAndReservationData.isFirstBusEnabled)
                R.string.ticket_basket_extra_description_caltaren_and_firstbus_default
            else
                R.string.ticket_basket_extra_description_caltaren_default
        )

        // The total cost covers every committed add-on of both kinds together, and it goes into
        // whichever title template is chosen below.
        val totalCostFormatted = caltaRenTickets.formatOptionalItemsCost()

        // Each description is null when its kind has no committed items. Otherwise it wraps the
        // summed ticket count, so committed items whose counts are all null or zero still produce
        // the text for "0".
        val caltaRenTicketsDescriptionBuilder = caltaRenTickets
            .filter { it.isCaltaRen() }
            .formatCaltaRenDescription(R.string.ticket_basket_extra_description_caltaren)

        val firstBusTicketsDescriptionBuilder = caltaRenTickets
            .filter { it.isFirstBus() }
            .formatCaltaRenDescription(R.string.ticket_basket_extra_description_firstbus)

        // Default title and description stay when neither bus kind has a committed item. With
        // both, FirstBus text comes before CaltaRen.
        if (caltaRenTicketsDescriptionBuilder != null && firstBusTicketsDescriptionBuilder != null) {
            leftLabel = resources.getString(
                R.string.ticket_basket_extra_title_caltaren_firstbus,
                totalCostFormatted.orEmpty()
            )
            description = "$firstBusTicketsDescriptionBuilder. $caltaRenTicketsDescriptionBuilder"
        } else if (caltaRenTicketsDescriptionBuilder != null) {
            leftLabel = resources.getString(
                R.string.ticket_basket_extra_title_caltaren,
                totalCostFormatted.orEmpty()
            )
            description = caltaRenTicketsDescriptionBuilder
        } else if (firstBusTicketsDescriptionBuilder != null) {
            leftLabel = resources.getString(
                R.string.ticket_basket_extra_title_firstbus,
                totalCostFormatted.orEmpty()
            )
            description = firstBusTicketsDescriptionBuilder
        }
        // The remove action is offered only when at least one kind produced a description, that
        // is, when something committed is in the basket. Without a listener both actions stay
        // null.
        val onRemove = if (caltaRenTicketsDescriptionBuilder != null || firstBusTicketsDescriptionBuilder != null) {
            listener?.let { l -> { l.onCaltaRenRemoveClicked() } }
        } else null
        // A trip without an id falls back to 0 when the basket item screen is opened.
        val onClick = listener?.let { l -> { l.showBasketItem(basketData.trip?.id ?: 0, basketData) } }

        return TicketExtraView.ExtraViewModel(
            iconId = R.drawable.ic_ticket_basket_bus,
            leftLabel = leftLabel,
            rightLabel = description,
            onClick = onClick,
            onRemove = onRemove
        )
    }

    /**
     * Number of changes as text, one fewer than the leg count. Three legs give "2". Null or empty
     * legs give null.
     */
    private fun TicketService.formatChangeCount(): String? =
        legs?.takeIf { it.isNotEmpty() }?.let { (it.size - 1).toString() }

    /**
     * Formats "<times>, <changes>" from the first leg's departure and the last leg's arrival. The
     * format flag chooses the short or the long time style. It returns null when legs are missing
     * or empty, or when either end time is blank.
     */
    private fun TicketService.formatJourneyTimes(format: Boolean): String? {
        legs?.let {
            if (it.isNotEmpty() && it.first().departureTime.isNotEmpty() && it.last().arrivalTime.isNotEmpty()) {
                val timesText = if (format) {
                    DepartureTimeFormatter.formatShort(
                        DateFormatter.journeyTimes(it.first().departureTime, it.last().arrivalTime)
                    )
                } else {
                    DepartureTimeFormatter.formatLong(
                        DateFormatter.journeyTimes(it.first().departureTime, it.last().arrivalTime)
                    )
                }
                // Zero changes use the direct-route text. Otherwise the plural resource gets the
                // count, so two changes read through the plural form for 2.
                val changes = it.size - 1
                val changesText = if (changes == 0) {
                    resources.getString(R.string.ticket_details_route_direct)
                } else {
                    resources.getQuantityString(R.plurals.route_changes, changes, changes)
                }
                return "$timesText, $changesText"
            }
        }
        return null
    }

    /**
     * Puts the committed ticket count into the given resource template. It returns null when there
     * are no committed items.
     */
    private fun List<BasketOptionalItem>.formatCaltaRenDescription(resourceId: Int): String? {
        return formatOptionalItemsCount()?.let { resources.getString(resourceId, it) }
    }

    /**
     * Builds the season validity row. validFrom and validTo must already be set on the service,
     * which buildSeasonItems does just before calling this. The startDate and endDate fields take
     * the departure and arrival locations as text.
     */
    private fun TicketService.createValidityRange(): ReviewOrderItem.ValidityRangeItem {
        val format = DateFormatter.DEFAULT_FORMAT
        return ReviewOrderItem.ValidityRangeItem(
            from = DateFormatter.format(validFrom, format),
            to = DateFormatter.format(validTo, format),
            startDate = this.departureLocation.toString(),
            endDate = this.arrivalLocation.toString()
        )
    }

    /**
     * Works out one leg's seat data. It returns a Triple in this order: the reservations found, a
     * reserve-or-change action label, and the seat description text. Callers must read the Triple
     * by position, because createLegItems names its destructured values differently.
     */
    private fun resolveSeatReservation(
        leg: TimetableLeg,
        basketData: BasketData,
        isOutward: Boolean,
        operatorName: String?,
        seatReservationType: SeatReservationType?,
        isUpgradeFlow: Boolean
    ): Triple<List<Reservation>, String?, String?> {
        var reservations = emptyList<Reservation>()
        var seatDescription: String? = null
        var seatDescriptionLabel: String? = null
        val seatReservationsForLeg = basketData.trip?.journey?.getSeatReservationsForLeg(leg, isOutward)
        if (seatReservationsForLeg != null) {
            // If any reserved place has the any-seat coach, the action label stays null. Seat text
            // is still built from the reservations.
            val hasAnyPlace = seatReservationsForLeg
                .any { it.places?.any { place -> place.place?.coach == ANY_SEAT_COACH } == true }
            if (!hasAnyPlace) {
                // In upgrade flows, or when the new seat picker is off, the label depends only on
                // whether the leg already has reservations: reserve when the list is empty, change
                // when it is not.
                seatDescriptionLabel = if (isUpgradeFlow || !configManager.isNewSeatPickerEnabled()) {
                    if (seatReservationsForLeg.isEmpty()) {
                        resources.getString(R.string.ticket_details_seat_reservation_reserve_seat)
                    } else {
                        resources.getString(R.string.ticket_details_seat_reservation_change_seat)
                    }
                } else {
                    // With the new picker, coverage ALL and NONE behave like the legacy rule. Only
                    // SOME makes the label depend on whether this leg's operator matches
                    // tocLongName.
                    when (operatorCoverage) {
                        SelectionMode.ALL -> {
                            if (seatReservationsForLeg.isEmpty()) {
                                resources.getString(R.string.ticket_details_seat_reservation_reserve_seat)
                            } else {
                                resources.getString(R.string.ticket_details_seat_reservation_change_seat)
                            }
                        }

                        SelectionMode.NONE -> {
                            if (seatReservationsForLeg.isEmpty()) {
                                resources.getString(R.string.ticket_details_seat_reservation_reserve_seat)
                            } else {
                                resources.getString(R.string.ticket_details_seat_reservation_change_seat)
                            }
                        }

                        SelectionMode.SOME -> {
                            // Under mixed coverage, legs run by another operator get no action
                            // label at all, so only the matching operator's legs can offer seat
                            // selection.
                            if (operatorName.equals(tocLongName, ignoreCase = true)) {
                                if (seatReservationsForLeg.isEmpty()) {
                                    resources.getString(R.string.ticket_details_seat_reservation_reserve_seat)
                                } else {
                                    resources.getString(R.string.ticket_details_seat_reservation_change_seat)
                                }
                            } else {
                                null
                            }
                        }
                    }
                }
            }
            // Seat text is built only for a non-empty list. A null list from the journey skips
            // this block, and the reservations stay empty.
            if (seatReservationsForLeg.isNotEmpty()) seatDescription = buildSeatText(seatReservationsForLeg, resources)
            reservations = seatReservationsForLeg
        }
        // A fallback description is used only when no seat text exists yet. The optional-seat
        // default needs both the remote flag to be exactly true and the OPTIONAL type. A null flag
        // counts as off.
        if (seatDescription == null && remoteConfigProvider.isOptionalSeatEnabled() == true && seatReservationType == SeatReservationType.OPTIONAL) {
            seatDescription =
                resources.getString(R.string.ticket_basket_extra_description_seat_reservation_default)
        }
        // Mandatory reservations always get a description when none exists. The warning text is
        // used only for the matching operator in the new flow, and the default text otherwise.
        if (seatDescription == null && seatReservationType == SeatReservationType.MANDATORY) {
            seatDescription =
                if (operatorName.equals(tocLongName, ignoreCase = true) && flavourProvider.isNewFlow()) {
                    resources.getString(R.string.ticket_basket_extra_warning_seat_reservation)
                } else {
                    resources.getString(R.string.ticket_basket_extra_description_seat_reservation_default)
                }
        }

        return Triple(reservations, seatDescriptionLabel, seatDescription)
    }

    /**
     * Builds the delivery row from the selected fulfilment type. It always returns a model, and
     * when no type is chosen the row shows a prompt and a warning.
     */
    private fun createDeliveryExtra(
        basketData: BasketData,
        listener: ReviewYourOrderPresenterView?
    ): TicketExtraView.ExtraViewModel {
        // Only the right-hand text varies by type. The detail part is null in every branch. Types
        // not listed fall back to the delivery option name stored on the basket.
        val (deliveryText, deliveryDetail) = when (basketData.selectedDeliveryOptionType) {
            null -> Pair(null, null)
            FulfilmentType.E_TICKET -> Pair(
                resources.getString(R.string.reviewyourorder_ticket_delivery_eticket),
                null
            )
            // Collection at a location gives null text when collectionLocation is null, which also
            // makes promptLabel non-null below even though a type is selected.
            FulfilmentType.TOD -> Pair(
                basketData.collectionLocation?.let {
                    resources.getString(
                        R.string.reviewyourorder_ticket_delivery_collectat,
                        it
                    )
                },
                null
            )
            // A missing load location or masked card number is passed to the template as an empty
            // string, so the text is still produced.
            FulfilmentType.ITSO_SMARTCARD -> Pair(
                resources.getString(
                    R.string.reviewyourorder_ticket_delivery_loadsmartcard_at_station,
                    basketData.loadAtLocation ?: ""
                ), null
            )
            FulfilmentType.DIRECT_FULFILMENT -> Pair(
                resources.getString(
                    R.string.reviewyourorder_ticket_delivery_loadsmartcard_ending,
                    basketData.smartcardMasked ?: ""
                ), null
            )
            else -> Pair(basketData.selectedDeliveryOptionName, null)
        }

        val iconId = when (basketData.selectedDeliveryOptionType) {
            FulfilmentType.E_TICKET -> R.drawable.ic_ticket_basket_mobile
            FulfilmentType.ITSO_SMARTCARD, FulfilmentType.DIRECT_FULFILMENT -> R.drawable.ic_itso_smartcard_logo_24
            else -> R.drawable.ic_ticket_basket_ticket
        }

        // Both smartcard fulfilment types share the smartcard icon and get a bordered image.
        val isUniversalSmartcard = basketData.selectedDeliveryOptionType in listOf(
            FulfilmentType.ITSO_SMARTCARD, FulfilmentType.DIRECT_FULFILMENT
        )

        val onClick = listener?.let { l -> { l.showTicketPrice(basketData.trip?.id ?: 0, basketData) } }
        // The prompt appears whenever the row has no text, whether no type is chosen or the chosen
        // type gave null text.
        val promptLabel = if (deliveryText == null && deliveryDetail == null) {
            resources.getString(R.string.delivery_option_unselected_prompt)
        } else {
            null
        }

        val header = resources.getString(R.string.ticket_basket_extra_title_ticket_delivery)

        // The warning depends only on the type being null, not on the text, so a type without text
        // shows a prompt but no warning.
        val showWarning = basketData.selectedDeliveryOptionType == null

        return TicketExtraView.ExtraViewModel(
            iconId = iconId,
            leftLabel = header,
            rightLabel = deliveryText,
            description = deliveryDetail,
            promptLabel = promptLabel,
            onClick = onClick,
            showWarning = showWarning,
            isImageBorder = isUniversalSmartcard
        )
    }

    /**
     * Computes the fare difference in pence as the new cost minus the existing ticket cost. It
     * returns null when either cost is missing.
     */
    private fun calculateRefundAmount(basketData: BasketData): Int? {
        val originalCost = basketData.existingTicketTotalCostInPence
        val newCost = basketData.totalCostInPence

        if (originalCost == null || newCost == null) return null

        // A negative value means the new ticket is cheaper. Existing 5000 and new 3000 give -2000.
        val refundAmount = newCost - originalCost

        val totalToPay = basketData.totalToPayInPence
        val adminFee = basketData.adminFeeInPence

        // When the amount to pay equals the difference plus the admin fee, the signed difference
        // is returned unchanged. In the example, a totalToPay of -1800 with a fee of 200 returns
        // -2000.
        if (totalToPay != null && adminFee != null && totalToPay == refundAmount + adminFee) {
            return refundAmount
        }

        // When the amounts do not reconcile, a negative difference is clamped to 0, while positive
        // differences are returned as they are.
        return if (refundAmount < 0) 0 else refundAmount
    }

    /**
     * Chooses the header price. The order of the when branches matters: a zero-cost basket shows
     * £0.00 unless the new-flow change branch above matches first.
     */
    private fun formatTotalPrice(basketData: BasketData, isRalriLin: Boolean): String {
        // The sum of every fare's totalFare on the trip is used only in the last branch.
        val totalCost = basketData.trip?.fareList?.sumOf { it.totalFare } ?: 0
        return when {
            flavourProvider.isNewFlow() && isRalriLin -> {
                // The absolute value lets refunds and payments show the same way. A totalToPay of
                // -1250 shows as "£12.50". The refund or pay label says which one it is.
                val absTotalToPay = abs(basketData.totalToPayInPence ?: 0)
                formatPence(absTotalToPay)
            }
            basketData.isZeroCost() -> formatPence(0)
            isRalriLin -> formatPence(basketData.ticketDifference ?: 0)
            else -> formatPence(totalCost)
        }
    }

    /**
     * Takes the committed items, or null when there are none, and sums their non-null, non-zero
     * costs before formatting. Costs [350, null, 0, 200] sum to 550.
     */
    private fun List<BasketOptionalItem>.formatOptionalItemsCost(): String? =
        filter { it.isSelectionCommitted }.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it.cost }?.filterNot { it == 0 }?.sum()
            ?.toFormattedCost()

    /**
     * Same filtering as the cost sum, but adds ticketCount, and the result is plain number text.
     * Committed counts [2, 0, null] give "2".
     */
    private fun List<BasketOptionalItem>.formatOptionalItemsCount(): String? =
        filter { it.isSelectionCommitted }.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it.ticketCount }?.filterNot { it == 0 }?.sum()
            ?.toString()

    /**
     * Builds the travelcard text from the travelcard journey's first ticket type description. It
     * returns null without a travelcard journey.
     */
    private fun describeTravelcard(travelcard: BasketOptionalItem, basketData: BasketData): String? {
        val travelcardJourney = basketData.travelcardJourney ?: return null
        val cardDescription = travelcardJourney.firstTicketType?.description
        // The zone is used only when exactly one zone detail matches the destination code. No
        // match or several matches give null.
        val zoneNumber = travelcard.additionalOption?.zoneDetailList
            ?.singleOrNull { it.zoneCode == travelcardJourney.destinationNLC }
            ?.description
        // Example: description "Travelcard" with zone "1-6" gives "Travelcard Z1-6". Without a
        // zone, the bare description is returned, which may itself be null.
        return if (cardDescription != null && zoneNumber != null) "$cardDescription Z$zoneNumber" else cardDescription
    }

    /**
     * Builds the travelcard extras row. It returns null when the basket has no travelcard. Title,
     * description and remove action keep their defaults unless the helper calls the callback.
     */
    private fun createTravelcardExtra(
        basketData: BasketData,
        listener: ReviewYourOrderPresenterView?
    ): TicketExtraView.ExtraViewModel? {
        val travelcard = basketData.travelcard ?: return null
        var onRemove: (() -> Unit)? = null
        var leftLabel = resources.getString(R.string.ticket_basket_extra_title_london_travelcards)
        var description = resources.getString(R.string.ticket_basket_extra_description_travelcards_default)
        // When the callback runs, the cost is added to the default title, the description becomes
        // "<count> x <description>", and removing becomes possible.
        ErrorContentHelper.collectTravelcard(
            travelcard.formattedCost,
            travelcard.ticketCount,
            describeTravelcard(travelcard, basketData)
        ) { cost, count, travelcardDescription ->
            leftLabel = "$leftLabel $cost"
            description = "$count x $travelcardDescription"
            onRemove = listener?.let { l -> { l.onTravelcardRemoveClicked() } }
        }
        // The basket screen opens with the trip id, which falls back to 0 when the trip is
        // missing, and a null third argument.
        val onClick = listener?.let { l -> { l.showBasket(basketData.trip?.id ?: 0, basketData, null) } }
        return TicketExtraView.ExtraViewModel(
            iconId = R.drawable.ic_ticket_basket_tfl,
            leftLabel = leftLabel,
            rightLabel = description,
            onClick = onClick,
            onRemove = onRemove,
        )
    }

    /**
     * Adds the payment part. It has three branches: a login prompt when logged out, a
     * previous-payment card for change or upgrade in the new flow, or the list of payment buttons.
     */
    private fun addPaymentItems(viewModels: MutableList<ReviewOrderItem>, builderData: BuilderData) {
        val totalCostInPence = builderData.basketData.totalCost
        if (!builderData.isLoggedIn) {
            viewModels.add(ReviewOrderData.LoginData())
        } else if (flavourProvider.isNewFlow() && (builderData.isRalriLin || builderData.isUpgradeFlow)) {
            // The payment sub-header appears only when the basket's totalCost is positive. Zero or
            // refund totals show the card without a heading.
            if (totalCostInPence > 0) {
                viewModels.add(ReviewOrderItem.SubHeader(resources.getString(R.string.review_your_order_payment)))
            }

            var paymentMethodName: String? = null
            var paymentMethodEnding: String? = null
            var paymentTypeRes: Int? = null

            // Name, card ending and icon stay null when no payment method is known. Wallet-type
            // ids get fixed texts and icons, and any other id is treated as a card.
            builderData.awcPaymentMethod?.let { awcPaymentMethod ->
                when (awcPaymentMethod.id) {
                    PaymentType.GOOGLE_PAY.value -> {
                        paymentMethodName =
                            resources.getString(R.string.payment_cards_pay_with_google_pay)
                        paymentTypeRes = R.drawable.ic_payment_google_pay_coj
                    }

                    PaymentType.NETS_PAYPAL.value,
                    PaymentType.PAY_PAL.value -> {
                        paymentMethodName =
                            resources.getString(R.string.payment_cards_pay_with_paypal)
                        paymentTypeRes = R.drawable.ic_payment_paypal_coj
                    }

                    else -> {
                        paymentMethodName = SelectServiceView.cardTypeLabel(
                            awcPaymentMethod.defaultPaymentCard?.cardType
                        )
                        // Only the last four characters of the stored card number are shown, put
                        // into the card-ending template. A missing card or number leaves the
                        // ending null.
                        paymentMethodEnding = awcPaymentMethod.defaultPaymentCard?.cardNumber
                            ?.takeLast(4)
                            ?.let { last4 ->
                                resources.getString(R.string.card_ending, last4)
                            }

                        awcPaymentMethod.defaultPaymentCard?.cardType?.let { cardType ->
                            paymentTypeRes = CardTypeMapper.from(cardType).iconRes
                        }
                    }
                }
            }

            // The card shows totalCostInPence as its price, while the button text is built from
            // totalToPayInPence or the refund amount by buildPayRemainingText.
            viewModels.add(
                ReviewOrderData.PreviousPaymentData(
                    priceToPay = totalCostInPence,
                    label = paymentMethodName,
                    subLabel = paymentMethodEnding,
                    cardResId = paymentTypeRes,
                    buttonText = buildPayRemainingText(builderData, totalCostInPence)
                )
            )
        } else {
            // With a null button list, nothing is added, dividers included. An empty list still
            // adds the two thick dividers around no buttons.
            builderData.paymentButtonTypes?.let { paymentButtonList ->
                viewModels.add(ReviewOrderItem.ListDividerItem(dividerStyle = ListDivider.DividerStyle.EXTRA_THICK))

                // Each booking step maps to one button model: loaded or idle steps to the card
                // button, failed or cancelled steps to the second wallet button, and pending to
                // the third.
                paymentButtonList.forEach { button ->
                    when (button) {
                        BookingStep.LoadedStep,
                        BookingStep.IdleStep -> viewModels.add(
                            ReviewOrderData.CardPayData(
                                builderData.enableButtons,
                                button
                            )
                        )

                        BookingStep.FailedStep,
                        BookingStep.CancelledStep -> {
                            viewModels.add(
                                ReviewOrderData.PayPalData(
                                    builderData.enableButtons,
                                    paymentButtonType = button
                                )
                            )
                        }

                        BookingStep.PendingStep -> viewModels.add(
                            ReviewOrderData.GooglePayData(
                                builderData.enableButtons
                            )
                        )
                    }
                }

                viewModels.add(ReviewOrderItem.ListDividerItem(dividerStyle = ListDivider.DividerStyle.EXTRA_THICK))
            }
        }
    }

    /**
     * Chooses the payment card's button text: a refund claim, a confirm-change text, or the
     * remaining balance.
     */
    private fun buildPayRemainingText(builderData: BuilderData, totalCostInPence: Int) =
        if (flavourProvider.isNewFlow() && builderData.basketData.isRefund()) {
            val refundAmount = builderData.basketData.totalToPayInPence
            val localizedAmount = refundAmount?.let { formatPence(abs(it)) }
            resources.getString(R.string.claim_refund_text, localizedAmount)
        } else {
            // Change-journey baskets with zero cost confirm the change instead of asking for
            // payment.
            if (builderData.isRalriLin && builderData.basketData.isZeroCost()) {
                resources.getString(R.string.review_your_order_confirm_change)
            } else {
                val amount = builderData.basketData.totalToPayInPence
                resources.getString(R.string.pay_remaining_balance, amount?.let { formatPrice(it) })
            }
        }

    /**
     * Adds every section that follows the journey and ticket rows, in display order: delivery and
     * extras, price, points, refund method, then payment.
     */
    private fun addOrderSections(viewModels: MutableList<ReviewOrderItem>, builderData: BuilderData) {
        addDeliveryAndExtras(
            viewModels,
            builderData.basketData,
            builderData.ticketAndReservationData,
            builderData.listener,
            builderData.isRalriLin,
            builderData.isUpgradeFlow
        )
        // The price section's isRalriLin parameter receives the combined change-or-upgrade flag,
        // not only the change flag.
        val isCoJorUpgrade = builderData.isRalriLin || builderData.isUpgradeFlow
        // The price breakdown is left out only outside the alternate flow, for change or upgrade
        // baskets whose totalCost is exactly 0.
        if (flavourProvider.isAltFlow() || !isCoJorUpgrade || builderData.basketData.totalCost != 0) {
            addPriceSection(
                list = viewModels,
                basketData = builderData.basketData,
                ticketService = builderData.outwardTicketService,
                isRalriLin = isCoJorUpgrade
            )
        }

        addNectarPoints(viewModels, builderData.basketData)
        // The refund destination row appears only in the new flow, for change or upgrade refunds
        // with a known totalToPay.
        if (flavourProvider.isNewFlow() && isCoJorUpgrade && builderData.basketData.totalToPayInPence != null && builderData.basketData.isRefund()) {
            addRefundMethodItem(viewModels, builderData)
        }
        addPaymentSection(viewModels, builderData)
    }

    /**
     * True when admin fees are enabled in remote config, the basket has a fee and a ticket service
     * is present, and the current time is before 18:00:00 system-local on the day before
     * departure. A departure at 09:00 therefore has a cutoff of 18:00 the previous evening.
     */
    private fun isAdminFeeApplicable(basketData: BasketData?, ticketService: TicketService?): Boolean {
        return remoteConfigProvider.isAdminFeeEnabled() && basketData != null && basketData.hasAdminFee()
                && ticketService != null
                && java.time.Instant.now()
            .isBefore(java.time.ZonedDateTime.ofInstant(ticketService.departureTimeCalendar.toInstant(), java.time.ZoneId.systemDefault()).minusDays(1L).withHour(18).withMinute(0).withSecond(0).toInstant())
    }

    private fun addDeliveryAndExtras(
        viewModels: MutableList<ReviewOrderItem>,
        basketData: BasketData,
        ticketAndReservationData: TicketAndReservationData,
        listener: ReviewYourOrderPresenterView?,
        isRalriLin: Boolean,
        isUpgradeFlow: Boolean,
    ) {
        // Change or upgrade in the new flow shows no delivery or extras section at all.
        if (flavourProvider.isNewFlow() && (isRalriLin || isUpgradeFlow)) {
            return
        }

        // Change-journey baskets use the change-journey header label. All other baskets use the
        // delivery header label.
        val deliveryTitle =
            if (isRalriLin) resources.getString(R.string.ticket_details_change_journey_header_label)
            else resources.getString(R.string.review_your_order_delivery_header_label)
        viewModels.add(
            ReviewOrderItem.SubHeader(
                title = deliveryTitle
            )
        )

        // The delivery row is always added once this section is shown. Every other extra depends
        // on its own feature flag.
        viewModels.add(
            ReviewOrderItem.ExtraItem(
                createDeliveryExtra(
                    basketData,
                    listener
                )
            )
        )
        // The bike, bus and travelcard builders can return null, so the ExtraItem may be given a
        // null model.
        if (ticketAndReservationData.isBikeSpaceEnabled) {
            viewModels.add(ReviewOrderItem.ExtraItem(createBikeExtra(basketData, listener)))
        }
        // One bus row covers both kinds and appears when either kind is enabled.
        if (ticketAndReservationData.isCaltaRenEnabled || ticketAndReservationData.isFirstBusEnabled) {
            viewModels.add(
                ReviewOrderItem.ExtraItem(
                    createCaltaRenExtra(basketData, listener, ticketAndReservationData)
                )
            )
        }
        if (ticketAndReservationData.isTravelcardsEnabled) {
            viewModels.add(ReviewOrderItem.ExtraItem(createTravelcardExtra(basketData, listener)))
        }
    }

    /**
     * Formats pence as pounds with grouping and two decimals in the default locale. 123456 gives
     * "£1,234.56".
     */
    private fun formatPence(value: Int) = String.format("£%,.2f", value / 100f)

    /**
     * Adds the top header: the ticket title, a passenger summary and a price with optional labels,
     * followed by a normal divider.
     */
    private fun addSummaryItem(
        viewModels: MutableList<ReviewOrderItem>,
        basketData: BasketData,
        isRalriLin: Boolean,
        isUpgradeFlow: Boolean,
    ) {
        // Without passenger groups, the literal text "pass" is shown instead of a summary.
        val passengers = (basketData.basketDetails?.searchPassengerGroups?.let {
            describePassengers(it)
        } ?: "pass")

        // In the alternate flow, change-journey baskets get a warning banner placed before the
        // header.
        if (isRalriLin && flavourProvider.isAltFlow()) viewModels.add(
            ReviewOrderItem.MessagingBannerData(
                R.string.ticket_warning_additional_reservations_cancelled
            )
        )

        val journey = basketData.trip?.journey
        val destinationCode = journey?.destinationNLC
        // The destination name is the description of the location whose nlc equals the journey's
        // destination code.
        val destinationStation =
            journey?.locationInfoList?.firstOrNull { it.nlc == destinationCode }?.description

        // Example: a return journey to a station described as "Leeds" gives "<return journey
        // title> to Leeds".
        val owTitle =
            "${journeyTypeTitle(basketData)} to $destinationStation"
        val owPrice = formatTotalPrice(basketData, isRalriLin || isUpgradeFlow)

        // Both price labels are used only for change or upgrade. Otherwise they stay null and the
        // header shows just the price.
        val refundOrPayLabel = if (isRalriLin || isUpgradeFlow)
            refundOrPayLabel(basketData.isRefund()) else null
        val adminFeesLabel = if (isRalriLin || isUpgradeFlow)
            refundAdminFeesLabel(basketData.adminFeeInPence) else null

        viewModels.add(
            ReviewOrderData.ReviewOrderHeaderData(
                ticketName = owTitle,
                passengers = passengers,
                price = owPrice,
                priceLabelOne = refundOrPayLabel,
                priceLabelTwo = adminFeesLabel,
                isCojVersion = flavourProvider.isNewFlow() && (isRalriLin || isUpgradeFlow)
            )
        )

        addDivider(viewModels, ListDivider.DividerStyle.NORMAL)
    }

    /**
     * Picks a fare and writes ticketFareType, ticketName and ticketUsage onto ticketService in
     * place, replacing any earlier values, null included.
     */
    private fun applyFareDetails(
        ticketService: TicketService,
        journey: Journey?,
        isOutward: Boolean? = null,
        replaceTicketNameService: TicketService? = null,
    ) {
        val fareList: List<FareData> = journey?.fareList ?: emptyList()
        // isOutward chooses the first fare with the outward flag, the first with the return flag,
        // or, when null, simply the first fare. No match leaves filteredFares null.
        val filteredFares = fareList.firstOrNull {
            when (isOutward) {
                true -> it.singleAsReturn == FLAG_N
                false -> it.singleAsReturn == FLAG_Y
                null -> true
            }
        }

        // The ticket type info is found by the chosen fare's ticket type code, and it supplies the
        // default code and description.
        val filteredTicketDetails = journey?.ticketTypeInfoList?.firstOrNull { it.code == filteredFares?.ticketType }
        val ticketUsage = journey?.routeDescriptions
        // When a replacement service is given, its fare type and name win over the looked-up ones.
        // buildTwoSinglesItems uses this to copy the outward names onto the return service.
        val ticketFareType = replaceTicketNameService?.ticketFareType ?: filteredTicketDetails?.code
        ticketService.ticketFareType = ticketFareType
        val ticketName = replaceTicketNameService?.ticketName ?: filteredTicketDetails?.description
        ticketService.ticketName = ticketName
        // Usage always comes from the journey's route descriptions, even when the name is
        // replaced.
        ticketService.ticketUsage = ticketUsage
    }

    /**
     * Adds one direction's rows: a journey heading, one row per leg, an operator summary and, for
     * two singles, a ticket row. Nothing is added when there are no legs.
     */
    private fun addLegItems(
        viewModels: MutableList<ReviewOrderItem>,
        basketData: BasketData,
        ticketService: TicketService,
        timetableLegs: List<TimetableLeg>?,
        isOutward: Boolean,
        isTwoSingles: Boolean,
        replaceTicketNameService: TicketService,
        isUpgradeFlow: Boolean,
        isChangeOutward: Boolean,
        isChangeReturn: Boolean,
        isRalriLin: Boolean,
        isReturnOfReturnOfTwoSingles: Boolean,
    ) {
        // This early return also ensures the journey item builders below can read
        // timetableLegs[0].
        if (timetableLegs.isNullOrEmpty()) return
        // The outward heading is used unless the return-of-two-singles flag is set. In that case
        // an outward direction still shows the return heading.
        viewModels.add(if (isOutward && !isReturnOfReturnOfTwoSingles) createOutwardJourneyItem(
            timetableLegs, isChangeOutward, isRalriLin
        ) else createReturnJourneyItem(
            timetableLegs, isChangeReturn, isRalriLin
        ))
        viewModels.addAll(
            createLegItems(
                basketData, isOutward, timetableLegs,
                replaceTicketNameService,
                isUpgradeFlow
            )
        )
        // The operator row appears only when long journey times can be formatted. The short form
        // and the change count are computed separately and may be null.
        ticketService.formatJourneyTimes(false)?.let { timesLong ->
            val timesShort = ticketService.formatJourneyTimes(true)
            val changes = ticketService.formatChangeCount()
            viewModels.add(ReviewOrderItem.OperatorItem(timesLong, timesShort, changes, ticketService))
        }
        if (isTwoSingles) {
            ticketService.ticketUsage?.takeIf { it != TICKET_GENERIC_MESSAGE }
                ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message)
            // The link text is read more when the service has usage text, and the fallback link
            // text otherwise.
            val resourceId: Int =
                if (ticketService.ticketUsage != null) R.string.ticket_details_read_more else R.string.ticket_details_here
            val defaultRouteDescription = "Default Description"
            // Outward rows read route description 0 and fall back to "Default Description". Return
            // rows read route description 1 and fall back to the outward text.
            val routeOutwardTxt: String =
                basketData.trip?.journey?.routeDataList?.getOrNull(0)?.description?.let {
                    it
                } ?: defaultRouteDescription
            val routeReturnTxt: String =
                basketData.trip?.journey?.routeDataList?.getOrNull(1)?.description?.let {
                    it
                } ?: routeOutwardTxt
            var outwardTicketDescription = routeOutwardTxt
            var returnTicketDescription = routeReturnTxt

            // An empty description, or one equal to the generic marker, is replaced by the generic
            // usage message for each direction on its own.
            if (outwardTicketDescription == TICKET_GENERIC_MESSAGE || outwardTicketDescription.isEmpty()) {
                outwardTicketDescription =
                    resources.getString(R.string.ticket_details_ticket_usage_generic_message)
            }
            if (returnTicketDescription == TICKET_GENERIC_MESSAGE || returnTicketDescription.isEmpty()) {
                returnTicketDescription =
                    resources.getString(R.string.ticket_details_ticket_usage_generic_message)
            }

            // Only the row for the current direction is added. The service's name and fare type,
            // set earlier by applyFareDetails, fill the row.
            if (isOutward) viewModels.add(
                ReviewOrderItem.TicketItem(
                    "${ticketService.ticketName}: ",
                    outwardTicketDescription,
                    ticketService.ticketFareType,
                    resources.getString(resourceId)
                )
            ) else viewModels.add(
                ReviewOrderItem.TicketItem(
                    "${ticketService.ticketName}: ",
                    returnTicketDescription,
                    ticketService.ticketFareType,
                    resources.getString(resourceId)
                )
            )
        }
    }

    /**
     * Adds a surface-style divider, unlike the list dividers used around the payment buttons.
     */
    private fun addDivider(viewModels: MutableList<ReviewOrderItem>, style: ListDivider.DividerStyle) {
        viewModels.add(ReviewOrderItem.ListDividerSurfaceItem(style))
    }

    /**
     * Adds a points line only when allNectarPoints is positive. A fixed prefix is followed by the
     * plural count in bold.
     */
    private fun addNectarPoints(viewModels: MutableList<ReviewOrderItem>, basketData: BasketData) {
        basketData.allNectarPoints.takeIf { it > 0 }?.let {
            val text = SpannableStringBuilder()
                .append(resources.getString(R.string.ticket_selection_nectar_points_has_card_prefix))
                .bold {
                    append(
                        resources.getPlural(
                            R.plurals.ticket_selection_nectar_points_count,
                            it,
                            it
                        )
                    )
                }
            viewModels.add(ReviewOrderData.NectarData(text))
        }
    }

    /**
     * Chooses the final block: login when logged out, the previous-payment card for new-flow
     * change or upgrade, and otherwise a confirm button or the payment buttons.
     */
    private fun addPaymentSection(viewModels: MutableList<ReviewOrderItem>, builderData: BuilderData) {
        if (!builderData.isLoggedIn) {
            viewModels.add(ReviewOrderData.LoginData())
        } else if ((builderData.isRalriLin || builderData.isUpgradeFlow) && flavourProvider.isNewFlow()) {
            addPaymentItems(viewModels, builderData)
        } else {
            // Alternate-flow change baskets with nothing to pay get a confirm action instead of
            // payment buttons. A null totalToPay goes to the payment buttons.
            if (builderData.isRalriLin && flavourProvider.isAltFlow() && builderData.basketData.totalToPayInPence == 0) {
                addConfirmItems(viewModels)
            } else {
                addExtraItems(viewModels, builderData)
            }
        }
    }

    /**
     * Adds the price breakdown built by createBasketViewModel, with the default empty ticket list.
     */
    private fun addPriceSection(
        list: MutableList<ReviewOrderItem>,
        basketData: BasketData,
        ticketService: TicketService,
        isRalriLin: Boolean,
    ) {
        list.add(
            createBasketViewModel(
                basketData = basketData,
                outwardTicketService = ticketService,
                isRalriLin = isRalriLin
            )
        )
    }

    /**
     * Adds a row saying where a refund goes, chosen by the stored payment method id. Wallet-type
     * ids get their own texts, and anything else is treated as a card.
     */
    private fun addRefundMethodItem(
        viewModels: MutableList<ReviewOrderItem>,
        builderData: BuilderData
    ) {
        when (builderData.awcPaymentMethod?.id) {
            PaymentType.NETS_PAYPAL.value,
            PaymentType.PAY_PAL.value
            -> viewModels.add(
                createRefundInfoItem(
                    resources.getString(R.string.refund_will_be_credited_via_paypal),
                    emptyMap()
                )
            )
            PaymentType.GOOGLE_PAY.value -> {
                viewModels.add(
                    createRefundInfoItem(
                        resources.getString(R.string.refund_will_be_credited_via_google_pay),
                        emptyMap()
                    )
                )
            }
            else -> {
                // Only the last four digits are shown and set in bold. A missing or blank number
                // falls back to the original-payment-method message.
                val cardNumber =
                    builderData.awcPaymentMethod?.defaultPaymentCard?.cardNumber
                        ?.takeLast(4) ?: ""
                if (cardNumber.isNotBlank()) {
                    viewModels.add(
                        createRefundInfoItem(
                            resources.getString(R.string.refund_will_be_credited_to_card_ending) + cardNumber,
                            mapOf(
                                SpanStyle(fontWeight = FontWeight.Bold) to listOf(cardNumber)
                            )
                        )
                    )
                } else {
                    viewModels.add(
                        createRefundInfoItem(
                            resources.getString(R.string.refund_will_be_credited_to_the_original_payment_method_message),
                            emptyMap()
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds a single confirm-change button between two thick dividers.
     */
    private fun addConfirmItems(viewModels: MutableList<ReviewOrderItem>) {
        viewModels.add(ReviewOrderItem.ListDividerItem(dividerStyle = ListDivider.DividerStyle.EXTRA_THICK))
        viewModels.add(ReviewOrderData.ConfirmChangeData(resources.getString(R.string.review_your_order_confirm)))
        viewModels.add(ReviewOrderItem.ListDividerItem(dividerStyle = ListDivider.DividerStyle.EXTRA_THICK))
    }

    /**
     * Adds the payment buttons between thick dividers. Each booking step maps to the same button
     * model as in addPaymentItems. A null list adds nothing.
     */
    private fun addExtraItems(viewModels: MutableList<ReviewOrderItem>, builderData: BuilderData) {
        builderData.paymentButtonTypes?.let { paymentButtonList ->
            viewModels.add(ReviewOrderItem.ListDividerItem(dividerStyle = ListDivider.DividerStyle.EXTRA_THICK))

            paymentButtonList.forEach { button ->
                when (button) {
                    BookingStep.LoadedStep,
                    BookingStep.IdleStep -> viewModels.add(
                        ReviewOrderData.CardPayData(
                            builderData.enableButtons,
                            button
                        )
                    )

                    BookingStep.FailedStep,
                    BookingStep.CancelledStep -> {
                        viewModels.add(
                            ReviewOrderData.PayPalData(
                                builderData.enableButtons, paymentButtonType = button
                            )
                        )
                    }
                    BookingStep.PendingStep -> viewModels.add(ReviewOrderData.GooglePayData(builderData.enableButtons))
                }
            }

            viewModels.add(ReviewOrderItem.ListDividerItem(dividerStyle = ListDivider.DividerStyle.EXTRA_THICK))
        }
    }

    /**
     * Wraps a refund destination message with its span styles and a fixed contact text, part of
     * which is bolded from a second resource.
     */
    private fun createRefundInfoItem(
        mainMessage: String, highlightedFinal: Map<SpanStyle, List<String>>
    ): ReviewOrderData.RefundInstructionsData {
        val nestedTitle = resources.getString(R.string.refund_to_different_payment_method)
        return ReviewOrderData.RefundInstructionsData(
            refundToText = mainMessage,
            refundToSpanStyles = highlightedFinal,
            refundContactText = nestedTitle,
            refundContactSpanStyles = mapOf(
                SpanStyle(fontWeight = FontWeight.Bold) to listOf(
                    resources.getString(R.string.refund_to_different_payment_method_message_bold)
                )
            )
        )
    }

    /**
     * Builds the items for a single or return ticket shown as one fare. The order is: fare
     * details, operator coverage, summary, outward legs, an optional return prompt, the ticket
     * row, then the order sections.
     */
    fun buildSingleTicketItems(builderData: BuilderData): List<ReviewOrderItem> {
        val basketData = builderData.basketData
        val journey = basketData.trip?.journey
        // The fare read here comes from basketDetails' journey, not from the trip journey used for
        // fare details and legs.
        val fareList: List<FareData> = basketData.basketDetails?.journey?.fareList ?: emptyList()
        val firstFare = fareList.firstOrNull()

        val replaceTicketNameService = null
        // With no direction filter and no replacement, the first fare of the trip journey names
        // the outward service.
        applyFareDetails(builderData.outwardTicketService, journey, null, replaceTicketNameService)
        // Coverage counts legs of both services when a return service is present. It must be set
        // before addLegItems, because resolveSeatReservation reads it.
        operatorCoverage = computeOperatorCoverage(
            outwardTicketService = builderData.outwardTicketService,
            returnTicketService = builderData.returnTicketService,
            operatorName = tocLongName,
        )

        val items = ArrayList<ReviewOrderItem>()

        addSummaryItem(
            items,
            basketData,
            builderData.isRalriLin,
            builderData.isUpgradeFlow
        )

        // isTwoSingles is false, so addLegItems adds no ticket row. The single ticket row is added
        // once after the return prompt.
        addLegItems(
            viewModels = items,
            basketData = basketData,
            ticketService = builderData.outwardTicketService,
            timetableLegs = prepareTimetableLegs(journey, isOutward = true),
            isOutward = true,
            isTwoSingles = false,
            replaceTicketNameService = builderData.outwardTicketService,
            isUpgradeFlow = builderData.isUpgradeFlow,
            isChangeOutward = builderData.isChangeOutwardJourneySelected,
            isChangeReturn = builderData.isChangeReturnJourneySelected,
            isRalriLin = builderData.isRalriLin,
            isReturnOfReturnOfTwoSingles = false
        )

        // The return prompt row is added through the helper's callback from the return service's
        // departure and arrival. Its label is the season-return text when the first fare's type is
        // season.
        ErrorContentHelper.collect(
            builderData.returnTicketService?.departureLocation,
            builderData.returnTicketService?.arrivalLocation
        ) { _, _ ->
            items.add(
                ReviewOrderItem.ReturnJourneyItem(
                    labelText = if (firstFare?.ticketType == TicketType.SEASON.paramName) {
                        resources.getString(R.string.ticket_details_season_return_journey)
                    } else {
                        resources.getString(R.string.ticket_details_add_return)
                    }
                )
            )
        }

        (listOf(
            ReviewOrderItem.TicketItem(
                "${builderData.outwardTicketService.ticketName}: " ?: "",
                builderData.outwardTicketService.ticketUsage
                    ?.takeIf { it != TICKET_GENERIC_MESSAGE }
                    ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message),
                builderData.outwardTicketService.ticketFareType,
                resources.getString(
                    if (builderData.outwardTicketService.ticketUsage != null) R.string.ticket_details_read_more else R.string.ticket_details_here
                )
            )
        )).forEach {
            items.add(
                it as ReviewOrderItem.TicketItem
            )
        }
        addOrderSections(items, builderData)

        return items
    }

    /**
     * Compares legs run by operatorName, case-insensitively, with all legs of both services. A
     * missing service or leg list counts as zero legs.
     */
    private fun computeOperatorCoverage(
        outwardTicketService: TicketService?,
        returnTicketService: TicketService? = null,
        operatorName: String,
    ): SelectionMode {
        val totalLegCount =
            (outwardTicketService?.legs?.size ?: 0) + (returnTicketService?.legs?.size ?: 0)
        val matchingLegsCount =
            (outwardTicketService?.legs?.count { it.operatorName.equals(operatorName, true) } ?: 0) +
                    (returnTicketService?.legs?.count { it.operatorName.equals(operatorName, true) }
                        ?: 0)
        // Equal counts give ALL, which includes having no legs at all (0 == 0). Example: an
        // outward service with 2 legs, 1 matching, and a return with 2 legs, none matching, gives
        // 4 vs 1, which is SOME.
        return when {
            totalLegCount == matchingLegsCount -> SelectionMode.ALL
            matchingLegsCount == 0 -> SelectionMode.NONE
            else -> SelectionMode.SOME
        }
    }

    /**
     * Builds the items for an open return. Only outward legs are shown, and coverage counts only
     * the outward service.
     */
    fun buildOpenReturnItems(builderData: BuilderData): List<ReviewOrderItem> {
        val basketData = builderData.basketData
        val journey = basketData.trip?.journey

        val replaceTicketNameService = null
        applyFareDetails(builderData.outwardTicketService, journey, null, replaceTicketNameService)
        operatorCoverage = computeOperatorCoverage(
            outwardTicketService = builderData.outwardTicketService,
            operatorName = tocLongName,
        )
        val items = ArrayList<ReviewOrderItem>()

        addSummaryItem(
            items,
            basketData,
            builderData.isRalriLin,
            builderData.isUpgradeFlow,
        )
        // isTwoSingles is true here, so the outward ticket row with route description 0 is added
        // inside addLegItems. The return-of-two-singles flag can switch the heading to the return
        // one.
        addLegItems(
            viewModels = items,
            basketData = basketData,
            ticketService = builderData.outwardTicketService,
            timetableLegs = prepareTimetableLegs(journey, isOutward = true),
            isOutward = true,
            isTwoSingles = true,
            replaceTicketNameService = builderData.outwardTicketService,
            isUpgradeFlow = builderData.isUpgradeFlow,
            isChangeOutward = builderData.isChangeOutwardJourneySelected,
            isChangeReturn = builderData.isChangeReturnJourneySelected,
            isRalriLin = builderData.isRalriLin,
            isReturnOfReturnOfTwoSingles = builderData.isReturnOfReturnOfTwoSingles
        )

        addOrderSections(items, builderData)
        return items
    }

    /**
     * Builds the items for two singles, with outward and return legs, each with its own fare
     * details.
     */
    fun buildTwoSinglesItems(builderData: BuilderData): List<ReviewOrderItem> {
        val basketData = builderData.basketData
        val journey = builderData.basketData.trip?.journey
        // Grouping by singleAsReturn shows whether fares carry more than one flag value. More than
        // one group means separate outward and return fares can be picked.
        val groupedByReturn = journey?.fareList?.groupBy {
            it.singleAsReturn
        }
        val sizeGrouped = groupedByReturn?.size ?: 0
        val isAnySingleAsReturnReached = sizeGrouped > 1

        // Coverage has to be set before either addLegItems call below.
        operatorCoverage = computeOperatorCoverage(
            outwardTicketService = builderData.outwardTicketService,
            returnTicketService = builderData.returnTicketService,
            operatorName = tocLongName,
        )

        // The outward service is filled first, because the return service may copy its name and
        // fare type in the next step.
        applyFareDetails(
            builderData.outwardTicketService,
            journey,
            true,
            null
        )
        // When all fares share one flag, the return service takes the outward name and fare type,
        // and only its usage comes from the journey.
        builderData.returnTicketService?.let { returnTicketService ->
            applyFareDetails(
                returnTicketService,
                journey,
                false,
                if (!isAnySingleAsReturnReached) builderData.outwardTicketService else null
            )
        }

        val items = ArrayList<ReviewOrderItem>()

        addSummaryItem(
            items,
            basketData,
            builderData.isRalriLin,
            builderData.isUpgradeFlow
        )
        // Outward ticket rows appear only when both fare flag groups exist. A thick divider then
        // separates them from the return rows.
        addLegItems(
            viewModels = items,
            basketData = basketData,
            ticketService = builderData.outwardTicketService,
            timetableLegs = prepareTimetableLegs(journey, isOutward = true),
            isOutward = true,
            isTwoSingles = isAnySingleAsReturnReached,
            replaceTicketNameService = builderData.outwardTicketService,
            isUpgradeFlow = builderData.isUpgradeFlow,
            isChangeOutward = builderData.isChangeOutwardJourneySelected,
            isChangeReturn = builderData.isChangeReturnJourneySelected,
            isRalriLin = builderData.isRalriLin,
            isReturnOfReturnOfTwoSingles = false
        )
        if (isAnySingleAsReturnReached) addDivider(items, ListDivider.DividerStyle.THICK)
        // The return service always adds a ticket row, and nothing is added for the return when
        // that service is null.
        builderData.returnTicketService?.let { returnTicketService ->
            addLegItems(
                viewModels = items,
                basketData = basketData,
                ticketService = returnTicketService,
                timetableLegs = prepareTimetableLegs(journey, isOutward = false),
                isOutward = false,
                isTwoSingles = true,
                replaceTicketNameService = returnTicketService,
                isUpgradeFlow = builderData.isUpgradeFlow,
                isChangeOutward = builderData.isChangeOutwardJourneySelected,
                isChangeReturn = builderData.isChangeReturnJourneySelected,
                isRalriLin = builderData.isRalriLin,
                isReturnOfReturnOfTwoSingles = false
            )
        }
        addOrderSections(items, builderData)
        return items
    }

    /**
     * Builds the items for a season ticket: summary, validity range, one ticket row, an optional
     * collection note, then the order sections. No leg rows are made, so operatorCoverage is not
     * updated here.
     */
    fun buildSeasonItems(builderData: BuilderData): List<ReviewOrderItem> {
        val basketData = builderData.basketData
        val journey = builderData.basketData.trip?.journey
        applyFareDetails(
            builderData.outwardTicketService,
            journey,
            null,
            null
        )
        val detailsFareList = builderData.basketData.basketDetails
        val fareListItem = detailsFareList?.journey?.fareList?.firstOrNull()
        // The validity dates come from the first fare of basketDetails' journey and are written
        // onto the outward service before createValidityRange reads them.
        builderData.outwardTicketService.validFrom = fareListItem?.outwardDate
        builderData.outwardTicketService.validTo = fareListItem?.validToDate

        val items = ArrayList<ReviewOrderItem>()
        addSummaryItem(
            items,
            basketData,
            builderData.isRalriLin,
            builderData.isUpgradeFlow
        )

        items.add(builderData.outwardTicketService.createValidityRange())

        (listOf(
            ReviewOrderItem.TicketItem(
                "${builderData.outwardTicketService.ticketName}: " ?: "",
                detailsFareList?.journey?.routeDescriptions
                    ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message),
                builderData.outwardTicketService.ticketFareType,
                resources.getString(if (builderData.outwardTicketService.ticketUsage != null) R.string.ticket_details_read_more else R.string.ticket_details_here)
            )
        )).forEach {
            items.add(
                it as ReviewOrderItem.TicketItem
            )
        }

        // The collection note is shown only outside the new flow, and only when delivery is
        // collection at a location.
        if (!flavourProvider.isNewFlow() && builderData.basketData.selectedDeliveryOptionType == FulfilmentType.TOD) {
            items.add(
                ReviewOrderItem.LabelItem(
                    resources.getString(
                        R.string.ticket_details_ticket_tod_extra_info
                    )
                )
            )
        }
        addOrderSections(items, builderData)
        return items
    }

    /**
     * Builds the bike reservation row. It returns null without a trip. Reserved places are summed
     * separately for outward and return timetable journeys.
     */
    private fun createBikeExtra(
        basketData: BasketData,
        listener: ReviewYourOrderPresenterView?
    ): TicketExtraView.ExtraViewModel? {

        val trip = basketData.trip ?: return null

        val bikeReservations = trip.reservationList
            ?.filter { it.isBikeReservationType() }

        // The two sums split reservations by the timetable journey they belong to. A reservation
        // linked to neither direction is counted in neither.
        val outWardRes = filterOutwardReservations(trip, bikeReservations ?: emptyList()).sumOf { it.reservedPlacesCount }
        val returnRes = filterReturnReservations(trip, bikeReservations ?: emptyList()).sumOf { it.reservedPlacesCount }

        val description: String
        val returnJourneyDescription: String?
        val onRemove: (() -> Unit)?

        if (outWardRes + returnRes > 0) {
            onRemove = listener?.let { l -> { l.onBikeReservationRemoveClicked() } }
            // Example on a return trip: 1 outward and 2 return places give the outward prefix
            // around the one-bike plural and the return prefix around the two-bike plural.
            description = describeBikeReservations(
                trip.isReturn(),
                outWardRes,
                R.string.ticket_basket_extra_description_prefix_outward
            )
            returnJourneyDescription = if (trip.isReturn()) {
                describeBikeReservations(
                    trip.isReturn(),
                    returnRes,
                    R.string.ticket_basket_extra_description_prefix_return
                )
            } else null
        } else {
            // With nothing booked, one default description is shown without a prefix, and no
            // remove action.
            description = describeBikeReservations(false, 0)
            returnJourneyDescription = null
            onRemove = null
        }

        // A basket without ticket and reservation data opens the reservation screen with a default
        // instance.
        val onClick = listener?.let { l -> { l.showReservation(trip.id, basketData, basketData.ticketAndReservationData ?: TicketAndReservationData()) } }
        val bikeIcon = R.drawable.ic_ticket_basket_bike
        val bikeLabel = resources.getString(R.string.ticket_basket_extra_title_bike_reservation)

        return TicketExtraView.ExtraViewModel(
            iconId = bikeIcon,
            leftLabel = bikeLabel,
            rightLabel = description,
            description = returnJourneyDescription,
            onClick = onClick,
            onRemove = onRemove
        )
    }

    private fun filterReturnReservations(
        trip: Trip,
        bikeReservations: List<Reservation>,
    ): List<Reservation> {
        val returnTimetableIds = trip.journey
            ?.returnTimetableJourneyList
            ?.map { it.id }
            ?: emptyList()
        return bikeReservations.filter { it.timetableJourneyId in returnTimetableIds }
    }

    /**
     * Turns a count into the plural bike text, or the default text for zero or less. The prefix
     * resource is applied only when isReturn is true, so the 0 default is never used as a
     * resource.
     */
    private fun describeBikeReservations(isReturn: Boolean, outWardRes: Int, bikeDescriptionPrefix: Int = 0): String {
        val quantity = outWardRes
        val description = if (quantity > 0) {
            resources.getPlural(R.plurals.ticket_basket_extra_description_bike_reservation, quantity, quantity)
        } else {
            resources.getString(R.string.ticket_basket_extra_description_bike_reservation_default)
        }
        return if (isReturn) resources.getString(bikeDescriptionPrefix, description) else description
    }

    /**
     * Outward heading row dated from the first leg's departure. timetableLegs must not be empty.
     * Change-journey baskets that keep the outward journey show the no-change text.
     */
    fun createOutwardJourneyItem(
        timetableLegs: List<TimetableLeg>,
        isChangeOutward: Boolean,
        isRalriLin: Boolean
    ): ReviewOrderItem.SummaryItem =
        ReviewOrderItem.SummaryItem(
            heading = resources.getString(R.string.ticket_details_outward_journey),
            directText = when {
                isRalriLin && !isChangeOutward -> resources.getString(R.string.ticket_details_no_change)
                else -> null
            },
            date = DateFormatter.format(timetableLegs[0].departureTime, DateFormatter.DEFAULT_FORMAT)
        )

    /**
     * Return counterpart of createOutwardJourneyItem, driven by the return-change flag.
     */
    fun createReturnJourneyItem(
        timetableLegs: List<TimetableLeg>,
        isChangeReturn: Boolean,
        isRalriLin: Boolean
    ): ReviewOrderItem.SummaryItem =
        ReviewOrderItem.SummaryItem(
            heading = resources.getString(R.string.ticket_details_return_journey),
            directText = when {
                isRalriLin && !isChangeReturn -> resources.getString(R.string.ticket_details_no_change)
                else -> null
            },
            date = DateFormatter.format(timetableLegs[0].departureTime, DateFormatter.DEFAULT_FORMAT)
        )

    /**
     * Maps each timetable leg to a row. The leg's index is used to find the operator on
     * replaceTicketNameService's legs, so the two lists are expected to line up by position.
     */
    fun createLegItems(
        basketData: BasketData,
        isOutward: Boolean,
        timetableLegs: List<TimetableLeg>,
        replaceTicketNameService: TicketService,
        isUpgradeFlow: Boolean,
    ): List<ReviewOrderItem.LegItem> {
        return timetableLegs.mapIndexed { index, timetableLeg ->
            val operatorName = replaceTicketNameService.legs?.getOrNull(index)?.operatorName
            // The seat reservation type is taken from the leg itself when set, and otherwise from
            // the direction's default in the ticket and reservation data.
            val seatReservationType = when {
                timetableLeg.seatReservation != null -> timetableLeg.seatReservation
                isOutward -> basketData.ticketAndReservationData?.outwardSeatReservation
                else -> basketData.ticketAndReservationData?.returnSeatReservation
            }
            // The second Triple value (the reserve or change label) ends up in displaySeatTitle,
            // and the third (the seat text) in the row's seatDescription.
            val (seatReservations, seatDescription, seatDescriptionLabel) = resolveSeatReservation(
                timetableLeg,
                basketData,
                isOutward,
                operatorName,
                seatReservationType,
                isUpgradeFlow
            )
            ReviewOrderItem.LegItem(
                departureStation = timetableLeg.departureStationName ?: EMPTY_DATA,
                arrivalStation = timetableLeg.arrivalStationName ?: EMPTY_DATA,
                departureTime = DateFormatter.format(
                    timetableLeg.departureTime,
                    DateFormatter.TIME_FORMAT
                ),
                arrivalTime = DateFormatter.format(
                    timetableLeg.arrivalTime,
                    DateFormatter.TIME_FORMAT
                ),
                seatDescription = seatDescriptionLabel,
                seatReservations = seatReservations,
                displaySeatTitle = seatDescription,
                showChooseSeat = timetableLeg.mode == "TRAIN",
                alertMessage = replaceTicketNameService.legs?.get(index)?.operatorName.equals(
                    tocLongName,
                    ignoreCase = true
                ) && flavourProvider.isNewFlow(),
                index = index,
                isLegacySeatFlow = isUpgradeFlow,
                isNewReviewOrder = flavourProvider.isNewFlow(),
                journeyData = ReviewOrderItem.JourneyData(
                    listOf(seatmodel.SeatReservation(if (isOutward) "outward" else "return", seatReservations.flatMap { r ->
                        r.places.orEmpty().mapNotNull { it.place }.map { seatmodel.Seat(it.coach.orEmpty(), it.placeId.orEmpty(), 0, 0) }
                    })),
                    basketData.basketDetails?.searchPassengerGroups?.sumOf { it.numberOfAdults + it.numberOfChildren } ?: 1
                )
            )
        }
    }

    /**
     * Builds the price breakdown. The change flag and the flavour decide which of the regular
     * price, totals, discount, admin fee and difference are filled in.
     */
    fun createBasketViewModel(
        basketData: BasketData,
        outwardTicketService: TicketService?,
        isRalriLin: Boolean,
        kmmTicketsList: List<DiscountMappedKMMTicket> = emptyList(),
    ): ReviewOrderData.PriceData {
        // Change baskets show no regular price. Otherwise the new flow uses totalFarePrice and the
        // older flow uses the undiscounted cost.
        val regularPricePerTicket =
            if (!isRalriLin) {
                if (flavourProvider.isNewFlow()) {
                    basketData.totalFarePrice?.let { formatPrice(it) }
                } else {
                    basketData.basketDetails?.undiscountedCost?.let { formatPrice(it) }
                }
            } else {
                null
            }

        // The Triple is read by position as (unDiscountedPrice, totalToPay, discountedPrice). In
        // the older flow these are the undiscounted cost, the paid text and the ticket cost.
        val (totalPrice, totalToPay, totalPaid) =
            if (!isRalriLin) {
                if (!flavourProvider.isNewFlow()) {
                    val undiscountedCost = basketData.basketDetails?.undiscountedCost
                    val ticketCost = basketData.basketDetails?.ticketCost
                    val paid = basketData.basketDetails?.totalPaid
                    // A paid value of exactly 0.0 shows the absolute totalCost formatted from
                    // pence. Null shows an empty string. Any other value goes through formatPrice.
                    val paidText = when (paid) {
                        0.0 -> {
                            formatPence(abs(basketData.totalCost))
                        }
                        null -> {
                            ""
                        }
                        else -> {
                            formatPrice(paid)
                        }
                    }
                    Triple(undiscountedCost, paidText, ticketCost)
                } else {
                    val totalFare = basketData.totalFarePrice?.let { formatPrice(it) } ?: ""
                    Triple(null, totalFare, null)
                }

            } else {
                // Change baskets show the absolute totalCost, so refunds and payments appear with
                // the same sign.
                val paidText = formatPence(abs(basketData.totalCost))
                Triple(null, paidText, null)
            }

        // The discount appears only in the alternate flow for non-change baskets, and only when
        // positive. An amount of 5 becomes "-" followed by the formatted 5.
        val discount1 =
            if (flavourProvider.isAltFlow() && !isRalriLin) {
                basketData.discountAmount?.toDouble()?.takeIf {
                    it > 0.0
                }?.let {
                    "-${formatPrice(it)}"
                }
            } else {
                null
            }
        val travelcardPrice = basketData.addedTravelcard?.formattedCost
        val caltaRenPrice = basketData.addedCaltaRenTickets?.formatOptionalItemsCost()
        val firstBusPrice = basketData.addedFirstBusTickets?.formatOptionalItemsCost()
        basketData.basketDetailsList?.get(0)?.trip?.journeyList?.get(0)?.fareList?.get(0)?.discountPercentage

        // These promo fields read the first journey of the trip's journeyList, and that list has
        // to contain one when it is present.
        val outwardNameFareType =
            basketData.trip?.journeyList?.get(0)?.discountedOutward
        val returnNameFareType =
            basketData.trip?.journeyList?.get(0)?.discountedReturn
        val promoPercentage =
            basketData.trip?.journeyList?.get(0)?.discountPercent
        val promoDescription =
            basketData.trip?.journeyList?.get(0)?.isPromoAppliedOn() ?: ""

        val outwardDiscount = basketData.basketDetailsList?.get(0)?.outwardCost
        val returnDiscount = basketData.basketDetailsList?.get(0)?.returnCost

        val promoCode = basketData.basketDetails?.promotion ?: ""
        return ReviewOrderData.PriceData(
            trainCost = regularPricePerTicket,
            caltaRenCost = caltaRenPrice,
            firstBusCost = firstBusPrice,
            travelCardCost = travelcardPrice,
            adminFeeAvoidanceMessageVisible = if (isRalriLin) isAdminFeeApplicable(
                basketData,
                outwardTicketService
            ) else false,
            adminFee = if (isRalriLin) {
                if (flavourProvider.isNewFlow()) {
                    if (basketData.hasAdminFee()) basketData.adminFeeInPence?.let { formatPrice(it) } else null
                } else {
                    basketData.adminFeeInPence?.let { formatPrice(it) }
                }
            } else null,
            ticketDifference = if (isRalriLin)
                if (flavourProvider.isNewFlow()) calculateRefundAmount(basketData)?.let {
                    formatPrice(it)
                } else basketData.ticketDifference?.let { formatPrice(it) } else null,
            discount = discount1,
            totalToPay = totalToPay,
            totalToPayLabelStart = when {
                basketData.isRefund() -> resources.getString(R.string.refund_amount)
                else -> resources.getString(R.string.review_your_order_total_to_pay)
            },
            isRefund = basketData.isRefund(),
            unDiscountedPrice = totalPrice,
            discountedPrice = totalPaid,
            flavourProvider = flavourProvider,
            promoCodeHelperClass = basketData.promoCodeHelperClass,
            promoCode = promoCode,
            kmmTicketsList = kmmTicketsList,
            outwardCostDiscounted = outwardNameFareType,
            returnCostDiscounted = returnNameFareType,
            outwardCostUndiscounted = outwardDiscount,
            returnCostUndiscounted = returnDiscount,
            isPromoAppliedOn = promoDescription,
            discountPercent = promoPercentage,
            ralriLinFlow = isRalriLin
        )
    }

    /**
     * Inputs shared by every build method. returnTicketService is mutable, while the service
     * objects themselves are also changed in place by applyFareDetails and buildSeasonItems.
     */
    data class BuilderData(
        val basketData: BasketData,
        val outwardTicketService: TicketService,
        var returnTicketService: TicketService? = null,
        val ticketAndReservationData: TicketAndReservationData,
        val listener: ReviewYourOrderPresenterView,
        val isRalriLin: Boolean,
        val isUpgradeFlow: Boolean,
        val isLoggedIn: Boolean,
        val paymentButtonTypes: List<BookingStep>? = null,
        val awcPaymentMethod: PaymentMethod? = null,
        val enableButtons: Boolean,
        val isChangeOutwardJourneySelected: Boolean = false,
        val isChangeReturnJourneySelected: Boolean = false,
        val isReturnOfReturnOfTwoSingles: Boolean = false
    )
}
