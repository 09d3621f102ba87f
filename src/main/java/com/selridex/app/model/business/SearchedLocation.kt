package com.selridex.app.model.business

import com.google.gson.annotations.SerializedName

/**
 * The station the user searched for to collect tickets at.
 */
data class SearchedLocation(
    @SerializedName("searchedStation") val searchedStation: FirstGroupLocation? = null
)
