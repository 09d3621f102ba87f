/*
 * Starts ticket loads through the ITSO framework's transaction controller and reports each failed
 * load to the crash reporter before the caller's listener hears of it.
 */
package itso

import com.ecebs.rtd.enabler.IITSOFramework
import com.ecebs.rtd.enabler.ITransactionController
import reporting.CrashReporter

/** Loads tickets through the framework's transaction controller; a failed load is reported. */
class ItsoSessionImpl(
    private val framework: IITSOFramework,
    private val crashReporter: CrashReporter
) : ItsoSession {

    override fun loadTicket(ticketReference: String, listener: ITransactionController.LoadListener) {
        // Kotlin's "by listener" delegation passes every other LoadListener callback to the caller
        // unchanged.
        framework.transactionController.loadTicket(ticketReference, object : ITransactionController.LoadListener by listener {
            override fun onLoadFailed(reason: String?) {
                crashReporter.report(IllegalStateException("ITSO load of $ticketReference failed: $reason"))
                listener.onLoadFailed(reason)
            }
        })
    }
}
