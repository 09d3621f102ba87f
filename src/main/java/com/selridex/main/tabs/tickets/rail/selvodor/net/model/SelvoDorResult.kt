/*
 * Wraps a single SelvoDor backend payload as both Parcelable and Serializable. The parcel carries
 * only a marker int: writeToParcel writes 1, and createFromParcel reads it and returns a new empty
 * result. None of the inherited backend data is written to or restored from the parcel.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.net.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.net.models.SingleBackendData
import java.io.Serializable

class SelvoDorResult : SingleBackendData<SelvoDor>(),Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SelvoDorResult> {
        override fun createFromParcel(parcel: Parcel): SelvoDorResult {
            // The value is discarded; the read only keeps the parcel position in step with the
            // single int written.
            parcel.readInt()
            return SelvoDorResult()
        }

        override fun newArray(size: Int): Array<SelvoDorResult?> {
            return arrayOfNulls(size)
        }
    }
}
