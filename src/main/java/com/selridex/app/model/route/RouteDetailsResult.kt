package com.selridex.app.model.route

import com.selridex.net.models.BaseResponse

/**
 * The details of one planned route.
 */
class RouteDetailsResult : BaseResponse()
