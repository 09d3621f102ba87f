package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The way the customer paid for the basket; handed between screens in their arguments.
 */
class PaymentMethod() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod = PaymentMethod(parcel)
        override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
    }
}
