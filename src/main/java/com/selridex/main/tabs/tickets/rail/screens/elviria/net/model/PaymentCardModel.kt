package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

/**
 * A saved payment card the customer can pay with.
 */
class PaymentCardModel
