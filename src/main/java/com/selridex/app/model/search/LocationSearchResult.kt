package com.selridex.app.model.search

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.net.models.BaseResponse

/**
 * The stations and places matching a search.
 */
class LocationSearchResult : BaseResponse() {

    @SerializedName("data")
    private val locations: List<Location>? = null

    /** The matches in the backend's order; empty when it sent none. */
    val data: List<Location>
        get() = locations ?: emptyList()

    /** One match: a station's location code (NLC), CRS code, name and position. */
    class Location(
        @SerializedName("nlc") val nlc: String? = null,
        @SerializedName("crs") val crs: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("latitude") val latitude: Double? = null,
        @SerializedName("longitude") val longitude: Double? = null
    ) {
        /** The match as the search form keeps it: its name, and its NLC (else CRS) as the value. */
        fun toFirstGroupLocation(): FirstGroupLocation = FirstGroupLocation(name, nlc ?: crs)
    }
}
