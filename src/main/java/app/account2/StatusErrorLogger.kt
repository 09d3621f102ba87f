package app.account2

import app.api.cards.CardResponse
import app.resources.Result

/**
 * Forwards failures of card api calls to the callback.
 */
internal class StatusErrorLogger(
    private val callback: (Result<CardResponse>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) {
        // Nothing is logged here. The error is only wrapped as a Failure for the callback.
        callback(Result.Failure(error))
    }
}
