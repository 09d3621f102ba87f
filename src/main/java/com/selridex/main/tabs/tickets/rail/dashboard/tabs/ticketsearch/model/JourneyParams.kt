/*
 * Holds the parameters of a ticket journey search: station codes and names, outward and return
 * times, passenger counts, promo code, passenger groups, season options, smartcards, via and avoid
 * filters, and state for changing an earlier choice. The shared fields go up to JourneyBaseParams;
 * the extra fields live here. Gson uses the SerializedName keys, and Android parcelling uses
 * writeToParcel together with Creator, which must read values in exactly the order they were
 * written.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable

import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers extra constructors that omit trailing defaulted arguments, from
 * isReturnOfReturnOfTwoSingles back to avoidNlc.
 */
class JourneyParams @JvmOverloads constructor(
    override var journeyType: String?,
    override var originNlc: String?,
    @SerializedName("originName")
    var originName: String?,
    override var destinationNlc: String?,
    @SerializedName("destinationName")
    var destinationName: String?,
    override var outwardTime: String?,
    override var outwardTimeType: String?,
    override var returnTime: String?,
    override var returnTimeType: String?,
    @SerializedName("adults")
    var adults: Int,
    @SerializedName("children")
    var children: Int,
    @SerializedName("braroza")
    var braroza: String?,
    override var promoCode: String?,
    override var garvoriaPassengerGroups: Array<GarvoriaPassengerGroups>?,
    override var seasonTypes: SeasonTypes?,
    var smartcards: List<String>,
    override var avoidNlc: String? = null,
    override var viaNlc: String? = null,
    override var tocOnlyFilter: Boolean = false,
    var originalOutwardFareClass: FareClassType? = null,
    var originalReturnFareClass: FareClassType? = null,
    var isChangeOutwardJourneySelected: Boolean = false,
    var isChangeReturnJourneySelected: Boolean = false,
    var isReturnOfReturnOfTwoSingles: Boolean = false
) : JourneyBaseParams(
    journeyType,
    originNlc,
    destinationNlc,
    outwardTime,
    outwardTimeType,
    returnTime,
    returnTimeType,
    promoCode,
    garvoriaPassengerGroups,
    seasonTypes,
    viaNlc,
    avoidNlc,
    tocOnlyFilter
) {

    /**
     * Writes the fields in a fixed order. Each nullable object is preceded by an int flag, 1 if
     * present and 0 if null, so the reader knows whether a payload follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(journeyType)
        writeString(originNlc)
        writeString(originName)
        writeString(destinationNlc)
        writeString(destinationName)
        writeString(outwardTime)
        writeString(outwardTimeType)
        writeString(returnTime)
        writeString(returnTimeType)
        writeInt(adults)
        writeInt(children)
        writeString(braroza)
        writeString(promoCode)
        // Layout is flag, count, then each group in turn; for example, two groups give 1, 2,
        // group, group.
        garvoriaPassengerGroups?.also { groups ->
            writeInt(1)     // True
            writeInt(groups.size)
            groups.forEach { it.writeToParcel(this, flags) }
        } ?: writeInt(0)    // False
        seasonTypes?.also {
            writeInt(1)     // True
            it.writeToParcel(this, flags)
        } ?: writeInt(0)    // False
        // A Parcel stores a list but not whether the property was null; smartcards is non-null
        // here, and the reader turns a null list into an empty one.
        writeStringList(smartcards)
        writeString(avoidNlc)
        writeString(viaNlc)
        writeInt(if (tocOnlyFilter) 1 else 0)
        // The fare class is stored by enum name; on reading, valueOf throws
        // IllegalArgumentException if the name matches no FareClassType constant.
        originalOutwardFareClass?.also {
            writeInt(1) // True
            writeString(it.name)
        } ?: writeInt(0)    // False

        originalReturnFareClass?.also {
            writeInt(1) // True
            writeString(it.name)
        } ?: writeInt(0)    // False
        writeInt(if (isChangeOutwardJourneySelected) 1 else 0)
        writeInt(if (isChangeReturnJourneySelected) 1 else 0)
        writeInt(if (isReturnOfReturnOfTwoSingles) 1 else 0)
    }

    /**
     * Kotlin evaluates named arguments in the order they are written, so this argument list must
     * match the write order in writeToParcel. A new field must be added at the same position on
     * both sides.
     */
    class Creator : Parcelable.Creator<JourneyParams> {
        override fun createFromParcel(parcel: Parcel): JourneyParams = with(parcel) {
            JourneyParams(
                journeyType = readString(),
                originNlc = readString(),
                originName = readString(),
                destinationNlc = readString(),
                destinationName = readString(),
                outwardTime = readString(),
                outwardTimeType = readString(),
                returnTime = readString(),
                returnTimeType = readString(),
                adults = readInt(),
                children = readInt(),
                braroza = readString(),
                promoCode = readString(),
                garvoriaPassengerGroups = if (readInt() == 0) null // Int where 0 == false
                else arrayOfNulls<GarvoriaPassengerGroups>(readInt()).mapNotNull {
                    // arrayOfNulls only fixes how many times the lambda runs; its null elements
                    // are ignored. Each run reads one group from the parcel, so a count of 2 reads
                    // two groups.
                    GarvoriaPassengerGroups.CREATOR.createFromParcel(
                        this
                    )
                }.toTypedArray(),
                seasonTypes = if (readInt() == 0) null else SeasonTypes.CREATOR.createFromParcel(this),
                smartcards = createStringArrayList() ?: emptyList(),
                avoidNlc = readString(),
                viaNlc = readString(),
                tocOnlyFilter = readInt() != 0,
                originalOutwardFareClass = if (readInt() == 0) null else FareClassType.valueOf(readString() as String),
                originalReturnFareClass = if(readInt() == 0) null else FareClassType.valueOf(readString() as String),
                isChangeOutwardJourneySelected = readInt() != 0,
                isChangeReturnJourneySelected = readInt() != 0,
                isReturnOfReturnOfTwoSingles = readInt() != 0
            )
        }

        /**
         * Used by the platform when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<JourneyParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up a static field named CREATOR, and JvmField exposes this property as that
     * static field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyParams> = Creator()
    }
}
