/*
 * Relays a Result<ListResponse> to the callback as it is, whether it holds a success or a failure.
 */
package app.account2

import app.api.account.ListResponse
import app.resources.Result

internal class ResultForwarderE(
    private val callback: (Result<ListResponse>) -> Unit
) : (Result<ListResponse>) -> Unit {
    override fun invoke(result: Result<ListResponse>) {
        callback(result)
    }
}
