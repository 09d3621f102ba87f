package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import com.selridex.net.models.SingleBackendData

/**
 * The backend's answer to a purchase or basket confirmation, the result under "data".
 */
class PurchaseResponse : SingleBackendData<PurchaseResultModel>()
