package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.selridex.net.models.BaseResponse

/**
 * The live departures or arrivals of a station or service.
 */
class RealTimeTrainResult : BaseResponse()
