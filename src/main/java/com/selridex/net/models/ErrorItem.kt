package com.selridex.net.models

/**
 * One error from a backend response: its code, when the app knows it, and the backend's
 * description for the customer.
 */
data class ErrorItem(
    val errorCode: FGErrorCode? = null,
    val errorDesc: String? = null
)
