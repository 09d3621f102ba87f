/*
 * Holds the outcome of removing a promotion from a basket. Gson fills it from JSON using the
 * hyphenated field names. It travels between Android components as a Parcelable: writeToParcel
 * writes the three fields in a fixed order, and CREATOR reads them back in that same order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemovePromoResponseData(

        @SerializedName("basket-watch-dog")
        val basketWatchDog: String = "",

        @SerializedName("promotion-removed")
        val promotionRemoved: Boolean = false,

        var errorMessage: String = ""

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketWatchDog)
        parcel.writeInt(if (promotionRemoved) 1 else 0)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemovePromoResponseData> {
        override fun createFromParcel(parcel: Parcel): RemovePromoResponseData {
            // The reads must follow writeToParcel's order (string, int flag, string). Any nonzero
            // int becomes true. A null string read here throws.
            return RemovePromoResponseData(parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RemovePromoResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
