package com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to updating the ticket wallet.
 */
class TicketWalletResultInfo : BaseResponse()
