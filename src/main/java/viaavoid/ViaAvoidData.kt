package viaavoid

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.business.FirstGroupLocation

/**
 * The via/avoid row of the search form: its title, the hint of its station field, the chosen
 * station (null until one is picked) and whether it is a via or an avoid station.
 */
class ViaAvoidData(
    val label: String?,
    val hint: String?,
    val location: FirstGroupLocation?,
    val type: ViaType,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(hint)
        dest.writeParcelable(location, flags)
        dest.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ViaAvoidData> {
        override fun createFromParcel(source: Parcel): ViaAvoidData = ViaAvoidData(
            source.readString(),
            source.readString(),
            source.readParcelable(FirstGroupLocation::class.java.classLoader),
            ViaType.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<ViaAvoidData?> = arrayOfNulls(size)
    }
}
