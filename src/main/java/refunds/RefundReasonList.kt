package refunds

import com.selridex.net.models.BaseResponse

/**
 * The reasons a customer can give for a refund or change.
 */
class RefundReasonList : BaseResponse()
