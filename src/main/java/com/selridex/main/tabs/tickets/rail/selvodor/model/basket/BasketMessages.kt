package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable

/**
 * The messages the backend attached to the basket after an extra was added; handed back in a screen's result.
 */
class BasketMessages() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BasketMessages> {
        override fun createFromParcel(parcel: Parcel): BasketMessages = BasketMessages(parcel)
        override fun newArray(size: Int): Array<BasketMessages?> = arrayOfNulls(size)
    }
}
