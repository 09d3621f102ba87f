package refundreason

import refunddetail.RefundDetailPresenter

/** The refund reason screen's presenter (RefundReasonDetailModule.providePresenter). */
interface RefundReasonPresenter : RefundDetailPresenter
