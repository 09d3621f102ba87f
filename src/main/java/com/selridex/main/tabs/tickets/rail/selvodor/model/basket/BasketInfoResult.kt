package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.selridex.net.models.SingleBackendData

/**
 * The backend's answer to fetching the basket: the basket under "data".
 */
class BasketInfoResult : SingleBackendData<BasketData>()
