package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to adding optional extras to a trip.
 */
class AdditionalOptionsData : BaseResponse()
