/*
 * Passes each Result<CustomerResult> to the stored callback unchanged, whether it is a success or
 * a failure.
 */
package app.account2

import app.resources.Result
import app.api.customer.CustomerResult

internal class ResultForwarder(
    private val callback: (Result<CustomerResult>) -> Unit
) : (Result<CustomerResult>) -> Unit {
    override fun invoke(result: Result<CustomerResult>) {
        callback(result)
    }
}
