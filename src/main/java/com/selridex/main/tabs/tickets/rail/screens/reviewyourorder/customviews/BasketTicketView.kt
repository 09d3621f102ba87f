package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The basket's ticket card on the review and confirmation screens.
 */
class BasketTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The basket as the card shows it; handed between screens in their arguments.
     */
    class BasketData() : Parcelable {

        constructor(parcel: Parcel) : this()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BasketData> {
            override fun createFromParcel(parcel: Parcel): BasketData = BasketData(parcel)
            override fun newArray(size: Int): Array<BasketData?> = arrayOfNulls(size)
        }
    }
}
