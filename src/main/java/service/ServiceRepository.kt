package service

import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.DataHolder
import selectservice.DeliveryOption
import javax.inject.Inject

/**
 * The services the customer chose for the outward and the return journey, kept in the app's
 * [DataHolder] where the order review reads them. The return and return-as-single lists choose
 * the return service; every other type the outward one.
 */
class ServiceRepository @Inject constructor(private val dataHolder: DataHolder) {

    fun getSelected(type: DeliveryOption?): TicketService? =
            if (isReturn(type)) dataHolder.inboundTicketService else dataHolder.outboundTicketService

    fun select(type: DeliveryOption?, service: TicketService?) {
        if (isReturn(type)) dataHolder.inboundTicketService = service else dataHolder.outboundTicketService = service
    }

    fun clear(type: DeliveryOption?) = select(type, null)

    fun clearAll() {
        dataHolder.outboundTicketService = null
        dataHolder.inboundTicketService = null
    }

    private fun isReturn(type: DeliveryOption?): Boolean =
            type == DeliveryOption.SELECT_SERVICE_TYPE_RETURN || type == DeliveryOption.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE
}
