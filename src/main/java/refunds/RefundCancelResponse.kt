package refunds

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to cancelling a refund.
 */
class RefundCancelResponse : BaseResponse()
