/*
 * Holds a journey's From and To as a mutable Parcelable pair, so the picker can carry it in
 * arguments, saved state and its result. Stations compare by code alone and are read back in the
 * order they were written.
 */
package stationpicker

import android.os.Parcel
import android.os.Parcelable

/**
 * The stations of the journey being planned: where it starts and where it ends, each null until
 * chosen.
 */
class StationList(
    var from: Station? = null,
    var to: Station? = null
) : Parcelable {

    /**
     * True only once both ends are set; the picker enables its Done button only then.
     */
    val isComplete: Boolean
        get() = from != null && to != null

    /** A station by its code (the NLC the ticket search uses) and its name. */
    class Station(val code: String, val name: String) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
        }

        /**
         * Equal by code alone, so one station under two names counts once when saved and searched
         * lists are merged; hashCode also follows code.
         */
        override fun equals(other: Any?): Boolean = other is Station && other.code == code

        override fun hashCode(): Int = code.hashCode()

        override fun toString(): String = name

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Station> {
                // Reads code, then name, in the order writeToParcel wrote them; a null string
                // becomes empty text.
                override fun createFromParcel(parcel: Parcel) =
                    Station(parcel.readString() ?: "", parcel.readString() ?: "")

                override fun newArray(size: Int) = arrayOfNulls<Station>(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(from, flags)
        parcel.writeParcelable(to, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StationList> {
            override fun createFromParcel(parcel: Parcel) = StationList(
                parcel.readParcelable(Station::class.java.classLoader),
                parcel.readParcelable(Station::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<StationList>(size)
        }
    }
}
