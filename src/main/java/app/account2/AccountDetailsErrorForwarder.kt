/*
 * Wraps any Throwable in Result.Failure and passes it to the account details callback.
 */
package app.account2

import app.resources.Result
import app.api.customer.AccountDetails

internal class AccountDetailsErrorForwarder(
    private val callback: (Result<AccountDetails>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback(Result.Failure(e))
    }
}
