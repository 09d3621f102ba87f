package com.selridex.net.models

/**
 * An answer to a call made with the customer's session token (see AuthDao.refreshWithSession).
 */
open class BaseRefreshResponse : BaseResponse()
