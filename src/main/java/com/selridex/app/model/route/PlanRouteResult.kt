package com.selridex.app.model.route

import com.selridex.net.models.BaseResponse

/**
 * The routes the backend planned between two places.
 */
class PlanRouteResult : BaseResponse()
