package refunds

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to starting a refund.
 */
class RefundBeginResponse : BaseResponse()
