package com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model

import com.selridex.net.models.BaseResponse

/**
 * The season ticket holder's details.
 */
class EvraTorDetailData : BaseResponse()
