package network

/**
 * The outcome of a fetch that keeps what it fetched on the device.
 */
sealed class DataResult<out T> {
    /** The backend answered with something the device did not hold yet; it is now kept. */
    data class NetworkSuccess<T>(val data: T) : DataResult<T>()

    /** The backend answered with nothing new: what the device holds is up to date. */
    data class CacheSuccess<T>(val data: T) : DataResult<T>()

    /** The backend no longer accepts the customer's sign-in; what the device holds stays. */
    object AuthError : DataResult<Nothing>()

    /** The backend answered with another error; what the device holds stays. */
    object NetworkError : DataResult<Nothing>()

    /** The answer could not be read or kept. */
    data class Error(val throwable: Throwable) : DataResult<Nothing>()

    /** The backend could not be reached. */
    data class Failure(val throwable: Throwable) : DataResult<Nothing>()
}
