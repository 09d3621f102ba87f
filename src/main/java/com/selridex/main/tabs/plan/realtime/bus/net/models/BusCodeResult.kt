package com.selridex.main.tabs.plan.realtime.bus.net.models

import com.selridex.net.models.BaseResponse

/**
 * The bus stops matching a name or code.
 */
class BusCodeResult : BaseResponse()
