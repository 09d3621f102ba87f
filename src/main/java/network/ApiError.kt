package network

/**
 * Why a backend call failed: the backend answered with an error status, or it could not be reached.
 */
sealed class ApiError(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    /** The backend answered with HTTP status [code]. */
    class HttpError(val code: Int, message: String? = null) : ApiError(message ?: "HTTP $code") {
        /** The backend wants a signed-in customer (401) or refused this one (403). */
        val isAuthError: Boolean get() = code == 401 || code == 403
    }

    /** The backend could not be reached or its answer could not be read. */
    class NetworkError(cause: Throwable?) : ApiError(cause?.message, cause)
}
