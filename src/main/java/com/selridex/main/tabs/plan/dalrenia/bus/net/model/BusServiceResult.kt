package com.selridex.main.tabs.plan.dalrenia.bus.net.model

import com.selridex.net.models.BaseResponse

/**
 * The bus services of a route.
 */
class BusServiceResult : BaseResponse()
