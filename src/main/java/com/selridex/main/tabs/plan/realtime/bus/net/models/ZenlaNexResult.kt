package com.selridex.main.tabs.plan.realtime.bus.net.models

import com.selridex.net.models.BaseResponse

/**
 * The live departures of a bus stop.
 */
class ZenlaNexResult : BaseResponse()
