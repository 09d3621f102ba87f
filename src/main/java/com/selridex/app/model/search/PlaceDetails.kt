package com.selridex.app.model.search

import com.selridex.net.models.BaseResponse

/**
 * The details of one place found by a search.
 */
class PlaceDetails : BaseResponse()
