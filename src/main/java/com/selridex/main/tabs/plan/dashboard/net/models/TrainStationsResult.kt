package com.selridex.main.tabs.plan.dashboard.net.models

import com.selridex.net.models.BaseResponse

/**
 * The train stations near a place.
 */
class TrainStationsResult : BaseResponse()
