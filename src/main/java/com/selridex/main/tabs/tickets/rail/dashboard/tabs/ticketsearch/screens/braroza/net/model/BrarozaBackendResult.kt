package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import com.selridex.net.models.BaseResponse

/**
 * The railcards the backend offers.
 */
class BrarozaBackendResult : BaseResponse()
