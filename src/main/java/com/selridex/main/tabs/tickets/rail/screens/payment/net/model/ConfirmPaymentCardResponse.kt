package com.selridex.main.tabs.tickets.rail.screens.payment.net.model

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to confirming a payment card.
 */
class ConfirmPaymentCardResponse : BaseResponse()
