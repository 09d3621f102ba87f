/*
 * Wraps the delivery details of a purchase request and parcels them as a single nullable string.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The customer part of a purchase request: how the tickets are delivered.
 */
data class CustomerDataModel(
    @SerializedName("deliveryDetails")
    val deliveryDetails: DeliveryDetails? = null
) : Parcelable {

    /**
     * A null string read back gives a null deliveryDetails, so DeliveryDetails(null) does not
     * survive a round trip and comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()?.let { DeliveryDetails(it) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDetails?.delivery)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerDataModel> {
        override fun createFromParcel(parcel: Parcel): CustomerDataModel = CustomerDataModel(parcel)
        override fun newArray(size: Int): Array<CustomerDataModel?> = arrayOfNulls(size)
    }
}
