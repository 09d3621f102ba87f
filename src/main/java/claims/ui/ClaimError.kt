package claims.ui

/**
 * Why a delay repay claim can't be made, as the ticket details show it: the backend's error code
 * and details, or an unknown failure.
 */
sealed class ClaimError {

    data class Api(val errorCode: String?, val details: String?) : ClaimError()

    object Unknown : ClaimError()
}
