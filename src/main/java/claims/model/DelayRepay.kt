package claims.model

import com.selridex.net.models.BaseResponse

/** The backend's refusal of a delay repay request: its error code and the details shown to the customer. */
class ClaimException(val errorCode: String?, val details: String?) : Exception(details)

/** What the customer can do about delays on a booking's trip. */
data class DelayRepayResult(val refundsState: ClaimAction)

/** The booking a delay repay event is about. */
data class DelayRepayInfo(val bookingReference: String)

/** The backend's answer to a booking trip's delay repay actions. */
class DelayRepayActionsResult : BaseResponse() {
    var data: DelayRepayResult? = null
}
