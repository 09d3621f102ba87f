package com.selridex.app.model.selvodor

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to reserving or booking the chosen tickets.
 */
class TicketAndReservationResult : BaseResponse()
