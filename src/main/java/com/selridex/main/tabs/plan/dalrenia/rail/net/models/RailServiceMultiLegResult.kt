package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.selridex.net.models.BaseResponse

/**
 * A train journey of several legs.
 */
class RailServiceMultiLegResult : BaseResponse()
