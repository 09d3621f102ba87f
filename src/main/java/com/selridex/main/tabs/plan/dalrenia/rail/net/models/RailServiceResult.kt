package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.selridex.net.models.BaseResponse

/**
 * One train service with its calling points.
 */
class RailServiceResult : BaseResponse()
