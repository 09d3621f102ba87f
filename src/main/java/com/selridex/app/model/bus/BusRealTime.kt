package com.selridex.app.model.bus

import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesTimetable

/**
 * The departures of one bus stop: live ones (the next half hour) and timetabled ones after them.
 */
class BusRealTime(
    @SerializedName("atcoCode")
    val atcoCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("live")
    private val live: List<ZenlaNexDataAttributesLive>? = null,
    @SerializedName("timetable")
    private val timetable: List<ZenlaNexDataAttributesTimetable>? = null,
) {
    val liveDepartures: List<ZenlaNexDataAttributesLive>
        get() = live ?: emptyList()

    val timetableDepartures: List<ZenlaNexDataAttributesTimetable>
        get() = timetable ?: emptyList()

    /** The first [liveCount] live and [timetableCount] timetabled departures. */
    fun limitedTo(liveCount: Int, timetableCount: Int): BusRealTime =
        BusRealTime(atcoCode, name, liveDepartures.take(liveCount), timetableDepartures.take(timetableCount))
}
