package com.selridex.app.model.search

import com.selridex.net.models.BaseResponse

/**
 * The stations and places matching a search.
 */
class LocationSearchResult : BaseResponse()
