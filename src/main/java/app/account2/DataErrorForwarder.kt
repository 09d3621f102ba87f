/*
 * Passes any error to the data callback as Result.Failure, without logging or rethrowing it.
 */
package app.account2

import app.api.data.DataResponse
import app.resources.Result

internal class DataErrorForwarder(
    private val callback: (Result<DataResponse>) -> Unit
) : (Throwable)->Unit {

    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }

}
