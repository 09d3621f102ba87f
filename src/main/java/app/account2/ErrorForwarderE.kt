/*
 * Reports any Throwable to the list response callback as Result.Failure, unchanged.
 */
package app.account2

import app.api.account.ListResponse
import app.resources.Result

internal class ErrorForwarderE(
    private val callback: (Result<ListResponse>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback(Result.Failure(e))
    }
}
