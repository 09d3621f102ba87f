package app.resources

/**
 * The outcome of a backend call: Success with its data, or Failure with the error.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val error: Throwable) : Result<Nothing>()
}
