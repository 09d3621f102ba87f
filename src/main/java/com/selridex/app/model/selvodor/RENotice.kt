package com.selridex.app.model.selvodor

import com.google.gson.annotations.SerializedName

/**
 * A rail engineering notice for a service: planned works or disruption the customer should know
 * about before buying.
 */
data class RENotice(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null
)
