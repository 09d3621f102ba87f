package servicelist

import serviceitem.ServiceItem

/**
 * What the service list reports back to its screen when a row is tapped.
 */
interface ServiceAdapterListener {
    fun onServiceTapped(data: ServiceItem)

    fun onServiceDeparted(data: ServiceItem)

    fun onLinkClicked(data: ServiceItem)
}
