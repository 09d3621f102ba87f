package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable

/**
 * The tickets and seat reservations of a chosen journey; handed between screens in their arguments.
 */
class TicketAndReservationData() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketAndReservationData> {
        override fun createFromParcel(parcel: Parcel): TicketAndReservationData = TicketAndReservationData(parcel)
        override fun newArray(size: Int): Array<TicketAndReservationData?> = arrayOfNulls(size)
    }
}
