/*
 * View contract for the GarveRix screen: refund navigation with begin data, error and
 * contact-detail display, a refund dialog built from caller strings, and a retry hook.
 */
package app.garverix;

import base.BaseView;

import com.selridex.feature.refunds.models.BeginRefundData;

import refundtype.RefundType;

public interface GarveRixView extends BaseView {
    void navigateToRefund(RefundType accommodation, BeginRefundData beginRefundData);

    void showError(String message);

    void showContactDetails(String title, String action, String cancel, String contacts, String details);

    void showRefundDialog(String action, String text, String cancel, String positive, String type, String id, boolean title);

    void onRetry();
}
