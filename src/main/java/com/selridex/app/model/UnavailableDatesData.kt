package com.selridex.app.model

import com.selridex.net.models.BaseResponse

/**
 * The dates on which tickets cannot be bought.
 */
class UnavailableDatesData : BaseResponse()
