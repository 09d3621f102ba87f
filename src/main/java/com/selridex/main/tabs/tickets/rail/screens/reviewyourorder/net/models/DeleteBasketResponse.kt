package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to deleting a basket.
 */
class DeleteBasketResponse : BaseResponse()
