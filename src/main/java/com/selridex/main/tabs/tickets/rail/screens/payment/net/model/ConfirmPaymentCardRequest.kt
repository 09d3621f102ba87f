package com.selridex.main.tabs.tickets.rail.screens.payment.net.model

/**
 * What the app sends to confirm a payment card.
 */
class ConfirmPaymentCardRequest
