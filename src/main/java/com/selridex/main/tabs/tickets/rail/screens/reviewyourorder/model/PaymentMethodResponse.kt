package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import com.selridex.net.models.SingleBackendData

/**
 * The payment methods the backend offers for the basket, under "data"; the first is the one the booking was paid with.
 */
class PaymentMethodResponse : SingleBackendData<List<PaymentMethod>>()
