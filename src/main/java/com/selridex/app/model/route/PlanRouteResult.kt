package com.selridex.app.model.route

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.net.models.BaseResponse

/**
 * The routes the backend planned between two places.
 */
class PlanRouteResult : BaseResponse() {

    @SerializedName("data")
    val data: Data? = null

    /** The planned routes, earliest first; empty when none were found. */
    val routes: List<Route>
        get() = data?.attributes?.routes ?: emptyList()

    class Data {
        @SerializedName("attributes")
        val attributes: Attributes? = null
    }

    /** The stations the search was planned between, and the routes found. */
    class Attributes {
        @SerializedName("origin")
        val origin: FirstGroupLocation? = null

        @SerializedName("destination")
        val destination: FirstGroupLocation? = null

        @SerializedName("routes")
        val routes: List<Route>? = null
    }
}
