package com.selridex.app.model.selvodor

import com.selridex.net.models.SingleBackendData

/**
 * The backend's answer to reserving or booking the chosen tickets: under "data" the extras and
 * seat reservations the journey in the basket offers.
 */
class TicketAndReservationResult : SingleBackendData<TicketAndReservationData>()
