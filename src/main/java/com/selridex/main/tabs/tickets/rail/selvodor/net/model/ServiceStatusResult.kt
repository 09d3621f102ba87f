package com.selridex.main.tabs.tickets.rail.selvodor.net.model

import com.selridex.net.models.BaseResponse

/**
 * Whether a train service runs as planned.
 */
class ServiceStatusResult : BaseResponse()
