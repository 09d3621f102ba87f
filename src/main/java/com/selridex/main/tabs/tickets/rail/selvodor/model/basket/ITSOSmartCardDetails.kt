/*
 * A smartcard's number and its masked form, read from JSON by Gson field names and passed between
 * Android components as a Parcelable by writing and reading both strings in one fixed order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The ITSO smartcard the basket's tickets are delivered to.
 */
data class ITSOSmartCardDetails(
    @SerializedName("smartcardNumber") val smartcardNumber: String? = null,
    @SerializedName("maskedSmartcardNumber") val maskedSmartcardNumber: String? = null
) : Parcelable {

    /**
     * Reads the strings in the order writeToParcel wrote them; swapping either side would swap the
     * two numbers.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smartcardNumber)
        parcel.writeString(maskedSmartcardNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ITSOSmartCardDetails> {
        override fun createFromParcel(parcel: Parcel) = ITSOSmartCardDetails(parcel)
        override fun newArray(size: Int): Array<ITSOSmartCardDetails?> = arrayOfNulls(size)
    }
}
