/*
 * Carries which extras the basket offers and holds, plus the reserved seat count, between screens
 * as a Parcelable. The parcel constructor and writeToParcel must list the six fields in the same
 * order.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Which extras the basket offers and holds, handed to the extras and delivery screens.
 */
data class SeatReservationStateInfoModel(
    val seatReservationAvailable: Boolean,
    val seatsReserved: Boolean,
    val bikeReservationAvailable: Boolean,
    val deliveryAvailable: Boolean,
    val deliveryRequired: Boolean,
    val reservedSeatCount: Int
) : Parcelable {

    /**
     * Reads the five flags, then the count. A reorder here or in writeToParcel shifts every later
     * field, so for example seatsReserved would be read from seatReservationAvailable's slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    /**
     * Each flag is written as 1 or 0, and the parcel constructor reads any non-zero int back as
     * true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (seatReservationAvailable) 1 else 0)
        parcel.writeInt(if (seatsReserved) 1 else 0)
        parcel.writeInt(if (bikeReservationAvailable) 1 else 0)
        parcel.writeInt(if (deliveryAvailable) 1 else 0)
        parcel.writeInt(if (deliveryRequired) 1 else 0)
        parcel.writeInt(reservedSeatCount)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this CREATOR by name to rebuild the model from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SeatReservationStateInfoModel> {
        override fun createFromParcel(parcel: Parcel) = SeatReservationStateInfoModel(parcel)
        override fun newArray(size: Int): Array<SeatReservationStateInfoModel?> = arrayOfNulls(size)
    }
}
