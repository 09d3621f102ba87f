/*
 * Declares the single method through which a component fills the dependencies of a
 * RefundReasonDetailFragment.
 */
package app.refunds.reason;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment;

public interface RefundReasonDetailInjector {
    void injectFragment(RefundReasonDetailFragment fragment);
}
