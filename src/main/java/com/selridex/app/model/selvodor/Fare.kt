package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A fare the customer chose for one direction; handed between screens in their arguments.
 */
class Fare() : Parcelable {

    /** The fare's code (e.g. "SVS"), its name (e.g. "Advance Single") and where it may be used. */
    @SerializedName("fareCode")
    var fareCode: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("usage")
    var usage: String? = null

    /** "single" or "return": a return search also lists each leg's single fares. */
    @SerializedName("journeyType")
    var journeyType: String? = null

    /** "standard" or "first". */
    @SerializedName("travelClass")
    var travelClass: String? = null

    /** The party the price is for, and the price for all of it in pence. */
    @SerializedName("adults")
    var adults: Int = 0
    @SerializedName("children")
    var children: Int = 0
    @SerializedName("priceInPence")
    var priceInPence: Int = 0

    /** Whether tickets at this fare are still on sale; true unless the backend says otherwise. */
    @SerializedName("available")
    var availableFares: Boolean = true

    /** A single fare, which on a return search makes up two singles. */
    val isSingle: Boolean
        get() = journeyType.equals("single", ignoreCase = true)

    /** An advance fare is only valid on the booked train. */
    val isAdvanceFare: Boolean
        get() = name?.startsWith("Advance", ignoreCase = true) == true

    constructor(parcel: Parcel) : this() {
        fareCode = parcel.readString()
        name = parcel.readString()
        usage = parcel.readString()
        travelClass = parcel.readString()
        adults = parcel.readInt()
        children = parcel.readInt()
        priceInPence = parcel.readInt()
        availableFares = parcel.readInt() != 0
        journeyType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fareCode)
        parcel.writeString(name)
        parcel.writeString(usage)
        parcel.writeString(travelClass)
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeInt(priceInPence)
        parcel.writeInt(if (availableFares) 1 else 0)
        parcel.writeString(journeyType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Fare> {
        override fun createFromParcel(parcel: Parcel): Fare = Fare(parcel)
        override fun newArray(size: Int): Array<Fare?> = arrayOfNulls(size)
    }
}
