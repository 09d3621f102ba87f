/*
 * Wraps a Throwable in Result.Failure for the profile callback; nothing is logged or rethrown.
 */
package app.account2

import app.api.profile.ProfileResponse
import app.resources.Result

internal class ClientErrorForwarder(
    private val callback: (Result<ProfileResponse>) -> Unit
) : (Throwable)->Unit {

    override fun invoke(e: Throwable) {
        callback(Result.Failure(e))
    }

}
