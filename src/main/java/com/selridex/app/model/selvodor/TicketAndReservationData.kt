package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable

/**
 * The tickets and seat reservations of a chosen journey; handed between screens in their arguments.
 */
class TicketAndReservationData(
    /** The bike spaces the train has free; null when the backend did not say. */
    var availableBikeSpaces: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readValue(Int::class.java.classLoader) as Int?) {
        val flags = BooleanArray(4).also { parcel.readBooleanArray(it) }
        isBikeSpaceEnabled = flags[0]
        isCaltaRenEnabled = flags[1]
        isFirstBusEnabled = flags[2]
        isTravelcardsEnabled = flags[3]
        outwardSeatReservation = parcel.readString()?.let { SeatReservationType.valueOf(it) }
        returnSeatReservation = parcel.readString()?.let { SeatReservationType.valueOf(it) }
    }

    /** Which extras the journey's operator offers with the tickets. */
    var isBikeSpaceEnabled: Boolean = false
    var isCaltaRenEnabled: Boolean = false
    var isFirstBusEnabled: Boolean = false
    var isTravelcardsEnabled: Boolean = false

    /** Whether seats must, may or cannot be reserved in each direction; null when not given. */
    var outwardSeatReservation: SeatReservationType? = null
    var returnSeatReservation: SeatReservationType? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(availableBikeSpaces)
        parcel.writeBooleanArray(booleanArrayOf(isBikeSpaceEnabled, isCaltaRenEnabled, isFirstBusEnabled, isTravelcardsEnabled))
        parcel.writeString(outwardSeatReservation?.name)
        parcel.writeString(returnSeatReservation?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketAndReservationData> {
        override fun createFromParcel(parcel: Parcel): TicketAndReservationData = TicketAndReservationData(parcel)
        override fun newArray(size: Int): Array<TicketAndReservationData?> = arrayOfNulls(size)
    }
}
