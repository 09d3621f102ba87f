package app.account2

import app.resources.Result
import app.api.customer.AccountInfoResponse

/**
 * Forwards failures of account info calls to the callback.
 */
internal class ClientErrorLogger(
    private val callback: (Result<AccountInfoResponse>) -> Unit
) : (Throwable) -> Unit {
    /**
     * Nothing is logged here. The error is only wrapped as a Failure for the callback.
     */
    override fun invoke(
        error: Throwable
    ) {
        callback(Result.Failure(error))
    }
}
