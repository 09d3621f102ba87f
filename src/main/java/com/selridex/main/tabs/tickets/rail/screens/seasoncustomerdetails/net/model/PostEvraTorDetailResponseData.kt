package com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to saving the season ticket holder's details.
 */
class PostEvraTorDetailResponseData : BaseResponse()
