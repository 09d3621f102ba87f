package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable

/**
 * A fare the customer chose for one direction; handed between screens in their arguments.
 */
class Fare() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Fare> {
        override fun createFromParcel(parcel: Parcel): Fare = Fare(parcel)
        override fun newArray(size: Int): Array<Fare?> = arrayOfNulls(size)
    }
}
