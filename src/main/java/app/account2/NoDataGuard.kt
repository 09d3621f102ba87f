/*
 * Turns a null CustomerResult into a thrown Throwable with message "No data"; passes others
 * through.
 */
package app.account2

import app.api.customer.CustomerResult

internal object NoDataGuard : (CustomerResult?) -> CustomerResult {
    override fun invoke(it: CustomerResult?): CustomerResult {
        return it ?: throw Throwable("No data")
    }
}
