package refunddetail

/** A refund screen's state (RefundStoreProviderFactory). */
interface RefundStore
