/*
 * Holds one ticket search's fields under the JSON names given by the Gson annotations, and
 * flattens them into an Android Parcel field by field. Every property is open, so a subclass can
 * override any of them. writeToParcel writes the strings directly and the flag as an int. The
 * passenger groups and the season types write themselves through their own writeToParcel, so the
 * order they put into the Parcel is fixed by those classes.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import java.io.Serializable

/**
 * The fields of a ticket search that the backend's search call takes (TransportApi.searchTickets).
 * JourneyParams adds what the app itself keeps about the search.
 */
open class JourneyBaseParams(
    @SerializedName("journeyType")
    open var journeyType: String?,
    @SerializedName("originNlc")
    open var originNlc: String?,
    @SerializedName("destinationNlc")
    open var destinationNlc: String?,
    @SerializedName("outwardTime")
    open var outwardTime: String?,
    @SerializedName("outwardTimeType")
    open var outwardTimeType: String?,
    @SerializedName("returnTime")
    open var returnTime: String?,
    @SerializedName("returnTimeType")
    open var returnTimeType: String?,
    @SerializedName("promoCode")
    open var promoCode: String?,
    @SerializedName("passengerGroups")
    open var garvoriaPassengerGroups: Array<GarvoriaPassengerGroups>?,
    @SerializedName("seasonTypes")
    open var seasonTypes: SeasonTypes?,
    @SerializedName("viaNlc")
    open var viaNlc: String?,
    @SerializedName("avoidNlc")
    open var avoidNlc: String?,
    @SerializedName("tocOnlyFilter")
    open var tocOnlyFilter: Boolean
) : Parcelable, Serializable {

    /**
     * Returns 0: the Parcel this class writes holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order, each nullable object after a 1/0 marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(journeyType)
        writeString(originNlc)
        writeString(destinationNlc)
        writeString(outwardTime)
        writeString(outwardTimeType)
        writeString(returnTime)
        writeString(returnTimeType)
        writeString(promoCode)
        // An array is written as the marker, then its size, then each group in array order. For
        // example, two groups give 1, 2 and then the first group's fields followed by the
        // second's. A reader must read the marker, then the size, then that many groups.
        garvoriaPassengerGroups?.also { groups ->
            writeInt(1)
            writeInt(groups.size)
            groups.forEach { it.writeToParcel(this, flags) }
        } ?: writeInt(0)
        // When seasonTypes is null only the 0 marker is written, and nothing of the object follows
        // it.
        seasonTypes?.also {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeString(viaNlc)
        writeString(avoidNlc)
        // The Boolean travels as an int: 1 for true, 0 for false.
        writeInt(if (tocOnlyFilter) 1 else 0)
    }
}
