package com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model

/**
 * What the app sends to update the ticket wallet.
 */
class TicketWalletRequestModel
