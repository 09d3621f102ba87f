package refunds

import com.selridex.net.models.BaseResponse

/**
 * What can be done with a booking after purchase (refund, change).
 */
class PostSalesOptions : BaseResponse()
