/*
 * Treats a missing refund status the same as REFUND_DECLINED, returning true for either and false
 * for any other value.
 */
package ticket;

public final class RefundStatusChecker {

    public static final boolean isNullOrDeclined(RefundStatus2 status) {
        return status == null || status == RefundStatus2.REFUND_DECLINED;
    }
}
