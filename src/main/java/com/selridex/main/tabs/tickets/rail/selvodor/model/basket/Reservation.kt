package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * A reservation made on one leg of a timetable journey: seats (places in coaches) or bike spaces.
 */
class Reservation(
    /** The timetable journey the reservation is on; see [TimetableJourney.id]. */
    @SerializedName("timetableJourneyId")
    val timetableJourneyId: String? = null,
    /** The leg of that timetable journey; see [TimetableLeg.id]. */
    @SerializedName("timetableLegId")
    val timetableLegId: String? = null,
    /** What is reserved: [TYPE_SEAT] or [TYPE_BIKE]. */
    @SerializedName("reservationType")
    val reservationType: String? = null,
    @SerializedName("places")
    val places: List<ReservationPlace>? = null,
    @SerializedName("reservedPlacesCount")
    val reservedPlacesCount: Int = 0
) {
    fun isBikeReservationType(): Boolean = TYPE_BIKE.equals(reservationType, ignoreCase = true)

    /** One reserved place; place is null while the backend has not allocated it. */
    class ReservationPlace(
        @SerializedName("place")
        val place: Place? = null
    )

    /** A coach and the seat (place) number in it; coach "*" means any available seat. */
    class Place(
        @SerializedName("coach")
        val coach: String? = null,
        @SerializedName("placeId")
        val placeId: String? = null
    )

    companion object {
        const val TYPE_SEAT = "SEAT"
        const val TYPE_BIKE = "BIKE"
    }
}
