/*
 * Acts as a Throwable handler that reports each error as Result.Failure to the SessionResponse
 * callback.
 */
package app.account2

import app.resources.Result
import app.api.customer.SessionResponse

/**
 * Forwards session failures to the callback.
 */
internal class SessionErrorForwarder(
    private val callback: (Result<SessionResponse>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback(Result.Failure(e))
    }
}
