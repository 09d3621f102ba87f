package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.selridex.net.models.BaseResponse

/**
 * The train stations matching a name or code.
 */
class TrainCodeResult : BaseResponse()
