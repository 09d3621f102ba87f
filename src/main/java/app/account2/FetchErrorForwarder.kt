/*
 * Wraps any Throwable in Result.Failure and passes it to the CustomerResult callback.
 */
package app.account2

import app.resources.Result
import app.api.customer.CustomerResult

internal class FetchErrorForwarder(
    private val callback: (Result<CustomerResult>) -> Unit
) : (Throwable)->Unit {

    override fun invoke(e: Throwable) {
        callback(Result.Failure(e))
    }

}
