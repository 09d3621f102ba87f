/*
 * Rebuilds the summary screen's argument, the refund begun, from the navigation Bundle key
 * beginRefundData.
 */
package refundsummary

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selridex.feature.refunds.models.BeginRefundData

/** The summary screen's argument: the refund begun. */
class RefundSummaryArgs(val beginRefundData: BeginRefundData) : NavArgs {
    companion object {
        /**
         * A missing value makes the cast throw.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RefundSummaryArgs(bundle.getSerializable("beginRefundData") as BeginRefundData)
    }
}
