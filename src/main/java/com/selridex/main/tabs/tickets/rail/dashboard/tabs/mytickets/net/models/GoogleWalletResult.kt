package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.net.models.BaseResponse

/**
 * The Google Wallet pass made for a ticket.
 */
class GoogleWalletResult : BaseResponse()
