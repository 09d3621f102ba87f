package selectservice

import android.os.Parcel
import android.os.Parcelable

/**
 * Which list the service selection screen shows: the outward services, the return services, or the
 * return services of a return priced as two singles. Travels in the screen's arguments.
 */
enum class DeliveryOption : Parcelable {
    SELECT_SERVICE_TYPE_OUTWARD,
    SELECT_SERVICE_TYPE_RETURN,
    SELECT_SERVICE_TYPE_RETURN_AS_SINGLE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOption> = object : Parcelable.Creator<DeliveryOption> {
            override fun createFromParcel(parcel: Parcel): DeliveryOption = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<DeliveryOption?> = arrayOfNulls(size)
        }
    }
}
