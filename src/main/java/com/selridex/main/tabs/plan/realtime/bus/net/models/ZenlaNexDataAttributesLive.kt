package com.selridex.main.tabs.plan.realtime.bus.net.models

import com.google.gson.annotations.SerializedName
import operator.OperatorGroup

/**
 * One live departure of a bus stop: its line, where it heads, its expected departure (epoch
 * seconds, 0 when there is no estimate) and the expected times of the next buses on the line.
 */
class ZenlaNexDataAttributesLive {
    @SerializedName("line")
    val line: String? = null

    @SerializedName("direction")
    val direction: String? = null

    @SerializedName("expectedTimeInSeconds")
    val expectedTimeInSeconds: Long = 0

    /** True when the time comes from the bus's tracking rather than the timetable. */
    @SerializedName("live")
    val isLive: Boolean = false

    @SerializedName("next")
    val next: List<Long>? = null

    @SerializedName("operator")
    private val operator: String? = null

    val operatorGroup: OperatorGroup
        get() = OperatorGroup.fromString(operator)
}
