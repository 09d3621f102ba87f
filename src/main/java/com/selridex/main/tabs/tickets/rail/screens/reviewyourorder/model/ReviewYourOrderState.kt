package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService

/**
 * What the review-your-order screen was opened with: the chosen services and fares and the flow
 * it is part of.
 */
data class ReviewYourOrderState(
    val outboundTicketService: TicketService?,
    val inboundTicketService: TicketService?,
    val ticketAndReservationData: TicketAndReservationData?,
    val isRalriLinFlow: Boolean,
    val isUpgradeFlow: Boolean,
    val journeyType: String?,
    val outboundFare: Fare?,
    val inboundFare: Fare?,
    val isOutwardJourneySelected: Boolean,
    val isReturnJourneySelected: Boolean,
    val isReturnOfReturnOfTwoSingles: Boolean
)
