package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * A basket journey: its end stations by NLC code, the stations it names, its passengers and its
 * fares.
 */
class Journey(
    @SerializedName("originNLC")
    val originNLC: String? = null,
    @SerializedName("destinationNLC")
    val destinationNLC: String? = null,
    /** Every station the journey names; the origin and destination are among them. */
    @SerializedName("locationInfoList")
    val locationInfoList: List<LocationInfo>? = null,
    @SerializedName("passengerInfoList")
    val passengerInfoList: List<PassengerInfo>? = null,
    @SerializedName("fareList")
    val fareList: List<FareData>? = null,
    /** The bike spaces already reserved on the journey. */
    @SerializedName("reservedBikeSpaceCount")
    val reservedBikeSpaceCount: Int? = null
) {
    /** The timetable journeys the customer can travel on in each direction. */
    @SerializedName("outwardTimetableJourneyList")
    val outwardTimetableJourneyList: List<TimetableJourney>? = null

    @SerializedName("returnTimetableJourneyList")
    val returnTimetableJourneyList: List<TimetableJourney>? = null

    /** The ticket types the journey's fares are of; see [FareData.ticketType]. */
    @SerializedName("ticketTypeInfoList")
    val ticketTypeInfoList: List<TicketTypeInfo>? = null

    /** Where the journey's tickets may be used, in words. */
    @SerializedName("routeDescriptions")
    val routeDescriptions: String? = null

    /** The routes of the outward (first) and return (second) tickets. */
    @SerializedName("routeDataList")
    val routeDataList: List<RouteData>? = null

    /** The seat reservations made on the journey's legs. */
    @SerializedName("reservationList")
    val reservationList: List<Reservation>? = null

    /** Promotion: the discounted outward and return costs in pence and the discount in percent. */
    @SerializedName("discountedOutward")
    val discountedOutward: Double? = null

    @SerializedName("discountedReturn")
    val discountedReturn: Double? = null

    @SerializedName("discountPercent")
    val discountPercent: Long? = null

    /** Which part of the journey the promotion was applied on, e.g. "outward"; null when none. */
    @SerializedName("promoAppliedOn")
    val promoAppliedOn: String? = null

    /** The first of the journey's ticket types: the one a single-ticket basket is for. */
    val firstTicketType: TicketTypeInfo?
        get() = ticketTypeInfoList?.firstOrNull()

    fun isPromoAppliedOn(): String? = promoAppliedOn

    /**
     * The seat reservations made on [leg] in the given direction: null when the leg is not one of
     * that direction's timetable legs or the journey has no reservation data, else the (possibly
     * empty) list of seat reservations on it.
     */
    fun getSeatReservationsForLeg(leg: TimetableLeg, isOutward: Boolean): List<Reservation>? {
        val timetableJourneys = if (isOutward) outwardTimetableJourneyList else returnTimetableJourneyList
        val timetableJourney = timetableJourneys?.firstOrNull { journey ->
            journey.timetableLegs?.any { it === leg || (it.id != null && it.id == leg.id) } == true
        } ?: return null
        val reservations = reservationList ?: return null
        return reservations.filter {
            !it.isBikeReservationType() &&
                it.timetableJourneyId == timetableJourney.id &&
                it.timetableLegId == leg.id
        }
    }

    /** The seat reservations to attach to [leg]; the same as [getSeatReservationsForLeg]. */
    fun getTimetableLegSeatReservations(leg: TimetableLeg, isOutward: Boolean): List<Reservation>? =
        getSeatReservationsForLeg(leg, isOutward)
}
