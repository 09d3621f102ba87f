package com.selridex.app.model

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The dates on which tickets cannot be bought.
 */
class UnavailableDatesData : BaseResponse() {

    /** The closures: each a range of days (yyyy-MM-dd, both included) and the reason. */
    @SerializedName("data")
    val dates: List<UnavailableDate>? = null

    class UnavailableDate(
        @SerializedName("from") val from: String?,
        @SerializedName("to") val to: String?,
        @SerializedName("reason") val reason: String?
    )
}
