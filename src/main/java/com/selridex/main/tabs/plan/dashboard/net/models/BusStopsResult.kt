package com.selridex.main.tabs.plan.dashboard.net.models

import com.selridex.net.models.BaseResponse

/**
 * The bus stops near a place.
 */
class BusStopsResult : BaseResponse()
