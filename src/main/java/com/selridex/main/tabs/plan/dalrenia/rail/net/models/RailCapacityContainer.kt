package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.selridex.net.models.BaseResponse

/**
 * How busy the coaches of a train service are.
 */
class RailCapacityContainer : BaseResponse()
