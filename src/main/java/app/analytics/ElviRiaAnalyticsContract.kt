package app.analytics

/**
 * The purchase analytics events of the ticket delivery screen (ElviRia): the outcome of setting
 * the basket's delivery option.
 */
interface ElviRiaAnalyticsContract {

    /** The backend set the chosen delivery option (its DeliveryOption name) on the basket. */
    fun trackDeliveryOptionSelected(deliveryOption: String?)

    /** Setting the chosen delivery option failed, for the given reason. */
    fun trackDeliveryOptionFailed(deliveryOption: String?, reason: String?)
}
