/*
 * Wraps each AccountDetails value in Result.Success and passes it straight to the stored callback.
 */
package app.account2

import app.resources.Result
import app.api.customer.AccountDetails

internal class AccountDetailsForwarder(
    private val callback: (Result<AccountDetails>) -> Unit
) : (AccountDetails) -> Unit {
    override fun invoke(details: AccountDetails) {
        callback(Result.Success(details))
    }
}
