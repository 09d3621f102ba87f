package com.selridex.main.tabs.plan.dashboard.net.models

import com.selridex.net.models.BaseResponse

/**
 * The service notifications for a service or region.
 */
class NotificationsResult : BaseResponse()
