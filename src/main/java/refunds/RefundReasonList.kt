package refunds

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The reasons a customer can give for a refund or change.
 */
class RefundReasonList : BaseResponse() {
    @SerializedName("data")
    val reasons: List<RefundReason>? = null
}

/** One reason; [needsDetail] asks the customer to say more. */
data class RefundReason(val code: String, val description: String, val needsDetail: Boolean = false)
