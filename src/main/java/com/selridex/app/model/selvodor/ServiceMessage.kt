package com.selridex.app.model.selvodor

import com.google.gson.annotations.SerializedName

/**
 * A notice shown on a service in the service list: its text and, where there is one, the address
 * of a page with more detail.
 */
data class ServiceMessage(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null
)
