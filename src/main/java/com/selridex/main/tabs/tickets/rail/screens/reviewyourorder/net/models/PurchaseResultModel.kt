package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The backend's answer to a completed purchase; handed between screens in their arguments.
 */
class PurchaseResultModel(
    /** The hosted payment page the customer completes the purchase on. */
    var checkoutUrl: String? = null
) : Parcelable {

    /** Whether the backend took the payment; null when it did not say. */
    var success: Boolean? = null

    /** The paid order's booking reference (confirmBasket's answer); null before payment. */
    var bookingReference: String? = null

    /**
     * The booking reference in the form the flavour compares it in; the purchase answer carries
     * one reference only, the same for every flavour.
     */
    fun getBookingReference(isRailFlavour: Boolean): String? = bookingReference

    /** What the paid order cost, in pence. */
    var totalPaidInPence: Int? = null

    /** Where the booking confirmation was sent. */
    var email: String? = null

    /** The Google Pay set-up for a Google Pay purchase; not kept in the parcel. */
    var googlePaySetModel: payment.ApiRequest? = null

    constructor(parcel: Parcel) : this(parcel.readString()) {
        success = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        bookingReference = parcel.readString()
        totalPaidInPence = parcel.readValue(Int::class.java.classLoader) as Int?
        email = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkoutUrl)
        parcel.writeValue(success)
        parcel.writeString(bookingReference)
        parcel.writeValue(totalPaidInPence)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PurchaseResultModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseResultModel = PurchaseResultModel(parcel)
        override fun newArray(size: Int): Array<PurchaseResultModel?> = arrayOfNulls(size)
    }
}
