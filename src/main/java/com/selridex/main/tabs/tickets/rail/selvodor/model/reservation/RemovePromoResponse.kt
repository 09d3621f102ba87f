package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import com.selridex.net.models.SingleBackendData

/**
 * The backend's answer to removing a promotion code, its result under "data".
 */
class RemovePromoResponse : SingleBackendData<RemovePromoResponseData>()
