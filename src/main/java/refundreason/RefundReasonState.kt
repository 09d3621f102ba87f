package refundreason

import refunddetail.RefundStore

/** The refund reason screen's state (RefundReasonDetailModule.provideRefundReasonState). */
class RefundReasonState : RefundStore
