package refunds

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to starting a refund.
 */
class RefundBeginResponse : BaseResponse() {
    @SerializedName("data")
    val refund: BegunRefund? = null
}

/** A refund begun: what was paid, the fee kept and what comes back, in pence, and to where. */
class BegunRefund(
    val refundId: String,
    val totalPaidPence: Long,
    val adminFeePence: Long,
    val refundPence: Long,
    val estimated: Boolean,
    val paymentMethod: String?,
    val validFrom: String?,
    val validTo: String?
)
