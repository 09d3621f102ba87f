package com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The season ticket holder's details.
 */
class EvraTorDetailData(
    @SerializedName("data") val data: Data? = null
) : BaseResponse() {

    /** The details, null when none are kept yet. */
    class Data(
        @SerializedName("seasonUserDetails") val evraTorDetailModel: EvraTorDetailModel? = null
    )
}
