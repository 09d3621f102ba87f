package refunds

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to confirming a refund.
 */
class RefundConfirmResponse : BaseResponse() {
    @SerializedName("data")
    val refund: ConfirmedRefund? = null
}

/** A refund submitted: the tickets' new refund status and the amount due back, in pence. */
class ConfirmedRefund(val refundId: String, val status: String, val refundPence: Long)
