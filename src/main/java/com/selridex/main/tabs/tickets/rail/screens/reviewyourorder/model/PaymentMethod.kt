package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The way the customer paid for the basket; handed between screens in their arguments.
 */
class PaymentMethod() : Parcelable {

    /** The method's PaymentType value, e.g. "GOOGLE_PAY"; null when the backend gave none. */
    @com.google.gson.annotations.SerializedName("id")
    var id: String? = null

    /** The saved card paid with, for a card payment; null for other ways of paying. */
    @com.google.gson.annotations.SerializedName("defaultPaymentCard")
    var defaultPaymentCard: com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        if (parcel.readInt() == 1) {
            defaultPaymentCard = com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel(
                id = parcel.readString(),
                maskedCardNumber = parcel.readString(),
                cardType = parcel.readString(),
                expiryDate = parcel.readString()
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        val card = defaultPaymentCard
        parcel.writeInt(if (card != null) 1 else 0)
        if (card != null) {
            parcel.writeString(card.id)
            parcel.writeString(card.maskedCardNumber)
            parcel.writeString(card.cardType)
            parcel.writeString(card.expiryDate)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod = PaymentMethod(parcel)
        override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
    }
}
