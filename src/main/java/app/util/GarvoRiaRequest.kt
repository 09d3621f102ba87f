/*
 * Carries four nullable strings across a Parcel so they can pass between Android components.
 * writeToParcel and the Parcel constructor must keep the same order: name, id, type, status.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable

data class GarvoRiaRequest(
    var name: String?,
    var id: String?,
    var type: String?,
    val status: String?
) : Parcelable {

    /**
     * Reads follow the write order; changing either side alone swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<GarvoRiaRequest> {
        override fun createFromParcel(parcel: Parcel): GarvoRiaRequest =
            GarvoRiaRequest(parcel)

        override fun newArray(size: Int): Array<GarvoRiaRequest?> =
            arrayOfNulls(size)
    }
}
