package app.checkout

import app.api.transport.Cancellable
import app.ticketing.ElviRiaView
import common.DeliveryOptions.DeliveryOption

/**
 * The backend calls of the ticket delivery screen. Results and failures are reported to the view
 * passed in: showDeliveryOptions / onError for the options, onDeliveryResponse / onDeliveryFailure
 * for a chosen option.
 */
interface NetworkGateway : Cancellable {

    fun loadDeliveryOptions(view: ElviRiaView)

    /**
     * Sets the basket trip's delivery option (deliveryOptionId is the backend's id of the offered
     * option); collectionLocation names the station for the collect and load-at-station options.
     */
    fun submitDeliveryOption(
        tripId: Int,
        deliveryOptionId: String?,
        deliveryOption: DeliveryOption,
        collectionLocation: String?,
        view: ElviRiaView
    )
}
