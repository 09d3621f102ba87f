package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import com.selridex.net.models.BaseResponse

/**
 * The logged-in customer as the ticket backend knows them.
 */
class GetCustomerResponse : BaseResponse()
