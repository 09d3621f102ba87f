package app.account2

import app.resources.Result
import app.api.customer.SessionResponse

/**
 * Forwards a successful session response to the callback.
 */
internal class SessionResultForwarder(
    private val callback: (Result<SessionResponse>) -> Unit
) : (SessionResponse) -> Unit {
    /**
     * Every session received becomes a Success. This path never produces a Failure.
     */
    override fun invoke(session: SessionResponse) {
        callback(Result.Success(session))
    }
}
