package servicelist

/**
 * What the service list asks of the presenter when its content is replaced.
 */
interface ServiceAdapterCallback {
    fun clearTickets()

    fun hideProgress()
}
