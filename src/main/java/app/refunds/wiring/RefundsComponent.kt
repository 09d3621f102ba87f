/*
 * Declares an inject overload for the refund host activity and for each of its five fragments.
 * Each screen calls the overload for its own type to receive its injected members, so a new refund
 * screen needs its own overload here.
 */
package app.refunds.wiring

import com.selridex.feature.refunds.garverix.mvp.GarveRixFragment
import com.selridex.feature.refunds.galreno.mvp.GalreNoFragment
import com.selridex.feature.refunds.parent.RefundsActivity
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment

/** Injects the refund flow's host and its screens. */
interface RefundsComponent {
    fun inject(activity: RefundsActivity)
    fun inject(fragment: GalreNoFragment)
    fun inject(fragment: RefundReasonDetailFragment)
    fun inject(fragment: RefundSummaryFragment)
    fun inject(fragment: RefundConfirmationFragment)
    fun inject(fragment: GarveRixFragment)
}
