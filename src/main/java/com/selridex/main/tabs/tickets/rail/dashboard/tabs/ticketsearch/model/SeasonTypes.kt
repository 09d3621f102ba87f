/*
 * Four flags choose which season ticket lengths (weekly, monthly, annual, flexi) a search
 * includes. The flags are sent under hyphenated Gson keys and travel inside JourneyParams parcels.
 * Each flag is parcelled as 1 or 0 in that fixed order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * isFlexi defaults to true, so the three-argument constructor that JvmOverloads adds for Java
 * includes flexi tickets.
 */
class SeasonTypes @JvmOverloads constructor(
    @SerializedName("include-weekly")
    var isWeekly: Boolean,
    @SerializedName("include-monthly")
    var isMonthly: Boolean,
    @SerializedName("include-annual")
    var isAnnual: Boolean,
    @SerializedName("include-flexi")
    var isFlexi: Boolean = true
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /**
     * Creator reads the ints back in this same order; any nonzero value counts as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isWeekly) 1 else 0)
        writeInt(if (isMonthly) 1 else 0)
        writeInt(if (isAnnual) 1 else 0)
        writeInt(if (isFlexi) 1 else 0)
    }

    class Creator : Parcelable.Creator<SeasonTypes> {
        override fun createFromParcel(parcel: Parcel): SeasonTypes = with(parcel) {
            SeasonTypes(
                isWeekly = readInt().let { it != 0 },
                isMonthly = readInt().let { it != 0 },
                isAnnual = readInt().let { it != 0 },
                isFlexi = readInt().let { it != 0 }
            )
        }

        override fun newArray(size: Int): Array<SeasonTypes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonTypes> = Creator()
    }
}
