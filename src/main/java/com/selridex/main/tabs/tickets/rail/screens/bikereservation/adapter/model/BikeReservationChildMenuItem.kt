/*
 * Holds one bike-space row for a menu: a title, a child type passed on to BaseMenuItem, the
 * selected and maximum space counts, and whether the decrease and increase controls are enabled.
 * It implements Parcelable by hand, so writeToParcel and CREATOR.createFromParcel must handle the
 * six fields in the same order.
 */
package com.selridex.main.tabs.tickets.rail.screens.bikereservation.adapter.model

import android.os.Parcel
import android.os.Parcelable
import menu.BaseMenuItem

data class BikeReservationChildMenuItem @JvmOverloads constructor(
        var title: String? = null,
        override var childType: Int = 0,
        var spacesCount: Int = 0,
        var maxSpacesCount: Int = 0,
        var decreaseBikeEnabled: Boolean = true,
        var increaseBikeEnabled: Boolean = true
) : BaseMenuItem(childType), Parcelable {

    companion object CREATOR : Parcelable.Creator<BikeReservationChildMenuItem> {
        override fun createFromParcel(parcel: Parcel): BikeReservationChildMenuItem {
            // Arguments are read in the order writeToParcel wrote them, and each Boolean comes
            // back from an int where any non-zero value means true.
            return BikeReservationChildMenuItem(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BikeReservationChildMenuItem?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * If this order changes without matching createFromParcel, values shift between fields, for
     * example spacesCount being read back as childType.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(childType)
        out.writeInt(spacesCount)
        out.writeInt(maxSpacesCount)
        out.writeInt(if (decreaseBikeEnabled) 1 else 0)
        out.writeInt(if (increaseBikeEnabled) 1 else 0)
    }


}
