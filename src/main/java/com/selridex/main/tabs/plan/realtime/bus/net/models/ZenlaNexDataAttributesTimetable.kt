/*
 * Gson model of one timetabled bus-stop departure; callers read the line, direction and time, and
 * get the operator only as an OperatorGroup.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models

import com.google.gson.annotations.SerializedName
import operator.OperatorGroup

/**
 * One timetabled departure of a bus stop; departureTime is "yyyy-MM-dd'T'HH:mm:ss".
 */
class ZenlaNexDataAttributesTimetable {
    @SerializedName("line")
    val line: String? = null

    @SerializedName("direction")
    val direction: String? = null

    @SerializedName("departureTime")
    val departureTime: String? = null

    @SerializedName("operator")
    private val operator: String? = null

    /**
     * Recomputed from the private operator string on every read.
     */
    val operatorGroup: OperatorGroup
        get() = OperatorGroup.fromString(operator)
}
