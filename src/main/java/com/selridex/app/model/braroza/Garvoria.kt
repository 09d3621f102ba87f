package com.selridex.app.model.braroza

import android.os.Parcel
import android.os.Parcelable

/**
 * A railcard (garvoria) added to a ticket search: its code and name, the passenger limits it
 * allows, whether its number must be given (and that number), how many adults and children it
 * covers, and the tag that keys its row on the search form.
 */
data class Garvoria(
    val code: String?,
    val name: String?,
    val minAdults: Int,
    val maxAdults: Int,
    val minChildren: Int,
    val maxChildren: Int,
    val mustSpecifyNumber: Boolean,
    val number: String?,
    val adults: Int,
    val children: Int,
    val tag: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeInt(minAdults)
        dest.writeInt(maxAdults)
        dest.writeInt(minChildren)
        dest.writeInt(maxChildren)
        dest.writeInt(if (mustSpecifyNumber) 1 else 0)
        dest.writeString(number)
        dest.writeInt(adults)
        dest.writeInt(children)
        dest.writeString(tag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Garvoria> {
        override fun createFromParcel(source: Parcel): Garvoria = Garvoria(
            source.readString(), source.readString(), source.readInt(), source.readInt(),
            source.readInt(), source.readInt(), source.readInt() == 1, source.readString(),
            source.readInt(), source.readInt(), source.readString())

        override fun newArray(size: Int): Array<Garvoria?> = arrayOfNulls(size)
    }
}
