package com.selridex.net.models

/**
 * A backend failure that names its errors by code; the message lists the codes.
 */
class FGErrorCodeException(val errorList: List<FGErrorCode>) :
    Exception(errorList.joinToString(",") { it.errorCode })
