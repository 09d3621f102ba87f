/*
 * Wraps a Throwable in Result.Failure for a callback expecting Result<Unit>.
 */
package app.account2

import app.resources.Result

internal class ErrorForwarderF(
    private val callback: (Result<Unit>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback(Result.Failure(e))
    }
}
