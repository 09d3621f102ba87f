package refunds

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to confirming a refund.
 */
class RefundConfirmResponse : BaseResponse()
