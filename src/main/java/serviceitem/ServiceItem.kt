package serviceitem

import com.selridex.app.model.selvodor.TicketService

/**
 * One row of the service list: the service it shows.
 */
data class ServiceItem(val service: TicketService)
