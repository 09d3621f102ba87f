package app.selvodor.controller

import com.selridex.app.model.selvodor.TicketService
import common.DeliveryOptions.DeliveryOption

/**
 * The ticket selection host's controller, told when the user retries a failed step for a service
 * and delivery option.
 */
interface SelvoDorController {
    fun onRetry(ticketService: TicketService, deliveryOption: DeliveryOption)
}
