package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.net.models.BaseResponse
import ticket.WalletResponse

/**
 * The customer's tickets in the ticket wallet.
 */
class WalletResult : BaseResponse() {
    /** The tickets; null when the answer carried errors instead. */
    var data: WalletResponse? = null
}
