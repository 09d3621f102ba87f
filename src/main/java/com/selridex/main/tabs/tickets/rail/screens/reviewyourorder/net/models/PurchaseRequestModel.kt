package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What the app sends to buy the basket; handed between the payment screens in their arguments.
 */
data class PurchaseRequestModel(
    /** The basket's version stamp; the backend refuses a purchase of a basket changed since. */
    @SerializedName("basketWatchDog")
    val basketWatchDog: String = "",
    @SerializedName("reviewedPaymentMethod")
    val reviewedPaymentMethod: Boolean = false,
    /** In pence. */
    @SerializedName("totalPrice")
    val totalPrice: Int = 0,
    @SerializedName("customerData")
    val customerData: CustomerDataModel? = null,
    /** A PaymentType's value. */
    @SerializedName("paymentType")
    val paymentMethod: String = "",
    /** The saved card's agreement; empty unless paying with a saved card. */
    @SerializedName("agreementId")
    val agreementId: String = ""
) : Parcelable {

    @SerializedName("customerDeviceId")
    var customerDeviceId: String? = null

    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readParcelable(CustomerDataModel::class.java.classLoader),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    ) {
        customerDeviceId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketWatchDog)
        parcel.writeInt(if (reviewedPaymentMethod) 1 else 0)
        parcel.writeInt(totalPrice)
        parcel.writeParcelable(customerData, flags)
        parcel.writeString(paymentMethod)
        parcel.writeString(agreementId)
        parcel.writeString(customerDeviceId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PurchaseRequestModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseRequestModel = PurchaseRequestModel(parcel)
        override fun newArray(size: Int): Array<PurchaseRequestModel?> = arrayOfNulls(size)
    }
}
