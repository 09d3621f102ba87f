/*
 * Describes one passenger group for the JSON the Gson annotations name, and copies it through an
 * Android Parcel. writeToParcel and CREATOR must handle the same four fields in the same order:
 * code, adults, children, numberOfBraroZa.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One group of passengers in a ticket search that travels on one railcard (garvoria), by its
 * code; a null code is a group without a railcard.
 */
class GarvoriaPassengerGroups(
    @SerializedName("garvoriaCode")
    var garvoriaCode: String?,
    @SerializedName("numberOfAdults")
    var numberOfAdults: Int,
    @SerializedName("numberOfChildren")
    var numberOfChildren: Int,
    @SerializedName("numberOfBraroZa")
    var numberOfBraroZa: Int = 0
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(garvoriaCode)
        parcel.writeInt(numberOfAdults)
        parcel.writeInt(numberOfChildren)
        // numberOfBraroZa is always written, even when it was left at its default of 0.
        parcel.writeInt(numberOfBraroZa)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarvoriaPassengerGroups> = object : Parcelable.Creator<GarvoriaPassengerGroups> {
            // The reads follow the write order exactly. Reordering or adding a field on one side
            // without the other would shift every value after it.
            override fun createFromParcel(parcel: Parcel) =
                GarvoriaPassengerGroups(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<GarvoriaPassengerGroups>(size)
        }
    }
}
