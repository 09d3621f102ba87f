package com.selridex.app.model.search

import com.selridex.net.models.BaseResponse

/**
 * The bus routes matching a search.
 */
class BusRouteSearchResult : BaseResponse()
