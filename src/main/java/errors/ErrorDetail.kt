package errors

/**
 * The outcome of a backend call as a screen passes it on: the backend's error code, or null when
 * there was none.
 */
open class ErrorDetail(private val errorCode: String? = null) {
    fun getErrorCode(): String? = errorCode
}
