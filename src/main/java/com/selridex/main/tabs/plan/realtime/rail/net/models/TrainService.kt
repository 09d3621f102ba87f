/*
 * Parcelable leg handed to the calling-points screen; the parcel constructor and writeToParcel
 * form a pair that must keep one field order.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models

import android.os.Parcel
import android.os.Parcelable

/** One leg of a journey shown on the calling-points screen: its service id and its ends. */
class TrainService(
    val serviceUid: String?,
    val origin: String?,
    val destination: String?
) : Parcelable {

    /**
     * Reads serviceUid, origin, destination in the order writeToParcel writes them; changing only
     * one side would swap the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceUid)
        dest.writeString(origin)
        dest.writeString(destination)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrainService> {
        override fun createFromParcel(parcel: Parcel) = TrainService(parcel)
        override fun newArray(size: Int): Array<TrainService?> = arrayOfNulls(size)
    }
}
