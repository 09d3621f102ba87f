package app.tickets.basket

import com.firsthulltrains.R
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import flavour.FlavourProvider
import providers.ResourceProvider

/**
 * The ticket details screen's presenter: finds the booking's ticket in the wallet kept on the
 * device, maps it to a [UnifiedTicket] and shows it on the attached [TicketDetailsView].
 */
class TicketDetailsPresenter(
    private val secureStorage: SecureStorageManager,
    private val flavourProvider: FlavourProvider,
    private val resourceProvider: ResourceProvider,
) : TicketView {

    var view: TicketDetailsView? = null
        private set
    var unifiedTicket: UnifiedTicket? = null
        private set
    var initialLoad = true
    var isUpgradeOptionVisible = false
        private set

    override fun attachView(view: TicketDetailsView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /** Shows the wallet's ticket of [bookingReference] with the wallet id [ticketId] (else its first ticket). */
    fun load(bookingReference: String, ticketId: String?) {
        showLoading()
        val wallet = secureStorage.wallet?.toWalletData()
        val tickets = wallet?.ticketsOf(bookingReference).orEmpty()
        val ticket = tickets.firstOrNull { it.kmmUniqueId == ticketId } ?: tickets.firstOrNull()
        val unified = ticket?.let { mapBaseTicket(it, wallet, flavourProvider) }
        hideProgress()
        if (unified == null) showEmptyState() else updateTicket(unified)
    }

    fun updateTicket(ticket: UnifiedTicket) {
        unifiedTicket = ticket
        showTicket(ticket)
    }

    override fun showLoading() {
        view?.setLoading(true)
    }

    override fun hideProgress() {
        view?.setLoading(false)
    }

    override fun showTicketId(id: String) {
        view?.showMessage(resourceProvider.getString(R.string.ticket_details_ticket_id, id))
    }

    override fun showSeatNumber(text: String, seatReserved: Int?) {
        view?.showMessage(if (seatReserved == null) text else "$text $seatReserved")
    }

    override fun showTicket(ticket: UnifiedTicket) {
        view?.showTicketAtIndex(ticket, 0)
        ticket.outbound?.let { showTicketService(it) }
        showRefundDetails(ticket)
    }

    override fun showEmptyState() {
        view?.showMessage(resourceProvider.getString(R.string.ticket_details_not_found))
    }

    override fun hideRefundOption() {
        view?.setRefundEnabled(false)
    }

    override fun showUpgradeOption() {
        isUpgradeOptionVisible = true
    }

    override fun hideUpgradeOption() {
        isUpgradeOptionVisible = false
    }

    override fun showTicketService(ticketService: TicketService) {
        view?.showServiceDetails(ticketService)
    }

    override fun showNetworkError() {
        view?.showMessage(resourceProvider.getString(R.string.ticket_details_network_error))
    }

    override fun showRetry() {
        showNetworkError()
    }

    override fun showPassengerNames(firstPassenger: String, remainingPassengers: String) {
        view?.showMessage(listOf(firstPassenger, remainingPassengers).filter { it.isNotBlank() }.joinToString(", "))
    }

    override fun showUpgradeDetails(fareClassType: FareClassType, address1: String, ticketType: TicketType, result: UpgradeableFare,
                                    fareDetails: UpgradeableFare, operator: TicketService, firstTicketService: TicketService) {
        view?.showUpgradeFlow(fareClassType, address1, ticketType, result, fareDetails, operator, firstTicketService)
    }

    override fun showRefundDetails(ticket: UnifiedTicket) {
        view?.showTicketStatus(ticket.orderStatus, ticket)
    }

    override fun showSearchResults(startDate: String, endDate: String, forward: OriginalSearch) {
        view?.showJourneyDates(startDate, endDate)
    }
}
