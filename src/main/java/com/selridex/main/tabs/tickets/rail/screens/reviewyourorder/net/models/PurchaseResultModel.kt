package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The backend's answer to a completed purchase; handed between screens in their arguments.
 */
class PurchaseResultModel() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PurchaseResultModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseResultModel = PurchaseResultModel(parcel)
        override fun newArray(size: Int): Array<PurchaseResultModel?> = arrayOfNulls(size)
    }
}
