package refunddetail

/** A refund detail screen's presenter (RefundDetailProviderFactory). */
interface RefundDetailPresenter
