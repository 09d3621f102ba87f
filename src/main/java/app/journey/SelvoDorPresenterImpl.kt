package app.journey

import androidx.preference.PreferenceManager
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.DataHolder
import com.selridex.app.persistence.PreferencesManager
import common.EditJourneyActions
import config.ConfigManager2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import providers.ResourceProvider
import repository.FareRepository
import repository.TicketRepository
import selectservice.SelectServiceArgs
import service.ServiceRepository
import serviceselection.ServiceFilters
import ticket.selection.delegate.DelegateDataListener
import ticket.selection.delegate.DelegateDataProvider
import time.TimeUtils

/**
 * Drives one service list (outward or return) of the journey search: it shows the search result
 * held by [selectionHolder], keeps the chosen service of its direction in [serviceRepository], and
 * reloads the services from the backend on request.
 */
class SelvoDorPresenterImpl(
        private val resourceProvider: ResourceProvider,
        private val preferencesManager: PreferencesManager,
        private val ticketRepository: TicketRepository,
        private val selectionHolder: DelegateDataProvider<SelvoDor>,
        private val serviceRepository: ServiceRepository,
        private val configManager: ConfigManager2,
        private val editJourneyActions: EditJourneyActions,
        private val fareRepository: FareRepository,
        private val dataHolder: DataHolder
) : SelvoDorPresenter {

    private var view: SelvoDorView? = null
    private lateinit var args: SelectServiceArgs
    private var searchDisposable: Disposable? = null

    override fun attachView(view: SelvoDorView) {
        this.view = view
        (view as? DelegateDataListener)?.let { selectionHolder.addListener(it) }
        val selection = selectionHolder.data
        if (selection != null) view.showSelection(filtered(selection)) else view.showNoTickets()
    }

    /** The search result with the service filters of the filter screen applied. */
    private fun filtered(selection: SelvoDor): SelvoDor = ServiceFilters.apply(
            PreferenceManager.getDefaultSharedPreferences(App.getInstance()), selection,
            resourceProvider.getString(R.string.toc_long_name), TimeUtils.now())

    override fun setTicketFilter(args: SelectServiceArgs) {
        this.args = args
        fareRepository.setFares(args.returnFares)
    }

    override fun getTicketFilter(): SelectServiceArgs = args

    override fun getSearchCriteria(): SelectServiceArgs = args

    /** Shows the empty state when there is nothing to list, the list otherwise. */
    override fun updateTickets(tickets: List<TicketService>, selection: SelvoDor?,
                               expandService: TicketService?, isRefreshed: Boolean) {
        view?.setButtonEnabled(tickets.isEmpty())
        view?.setSearchEnabled(isSelectionValid())
    }

    /** Opens the fare details of the service the screen was asked to expand, when it is listed. */
    override fun showSolvaTix(tickets: List<TicketService>, selection: SelvoDor?, expandService: TicketService?) {
        if (expandService != null && tickets.contains(expandService)) {
            view?.showFareDetails(expandService, args.selectServiceType)
        }
    }

    override fun showErrorMessage(message: String?) {
        view?.showMessage(message)
    }

    override fun onDataChanged() {
        val selection = selectionHolder.data
        if (selection != null) view?.showSelection(filtered(selection)) else view?.showNoTickets()
    }

    override fun onPause() {
        view?.setRefreshing(false)
    }

    override fun onResume() {
        view?.setSearchEnabled(isSelectionValid())
    }

    /** Forgets the service chosen in this list's direction. */
    override fun clearTickets() {
        serviceRepository.clear(args.selectServiceType)
        view?.setSearchEnabled(isSelectionValid())
    }

    /** After the filters changed: the choice is dropped and the list shown with the new filters. */
    override fun clearSelection() {
        serviceRepository.clear(args.selectServiceType)
        onDataChanged()
        view?.showDialog()
        view?.setSearchEnabled(isSelectionValid())
    }

    /** Runs the last journey search again and hands its result to every list listening. */
    override fun refreshTickets() {
        val params = dataHolder.journeyParams ?: return
        searchDisposable?.dispose()
        showProgress()
        searchDisposable = ticketRepository.searchTickets(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ selection ->
                    hideProgress()
                    dataHolder.selvoDor = selection
                    selectionHolder.data = selection
                    selectionHolder.notifyDataChanged()
                }, { error ->
                    hideProgress()
                    view?.showTitle(error.message ?: resourceProvider.getString(R.string.select_service_search_failed))
                })
    }

    override fun hasPendingChanges(): Boolean =
            editJourneyActions.hasPendingChanges(args, dataHolder.outboundTicketService, dataHolder.inboundTicketService)

    /** The list has no date picker of its own: the keyboard of the screen is closed instead. */
    override fun showDatePicker() {
        view?.hideKeyboard()
    }

    /** Chooses the service of this list's direction and opens its fares to choose one. */
    override fun selectTicket(ticket: TicketService) {
        serviceRepository.select(args.selectServiceType, ticket)
        view?.showFareDetails(ticket, args.selectServiceType)
        view?.showDialog()
        view?.setSearchEnabled(isSelectionValid())
        if (isSelectionValid()) view?.showSummary()
    }

    override fun isSelectionValid(): Boolean =
            editJourneyActions.isSelectionComplete(args, selectionHolder.data?.journeyType,
                    dataHolder.outboundTicketService, dataHolder.inboundTicketService)

    override fun isAnyTicketSelected(): Boolean =
            dataHolder.outboundTicketService != null || dataHolder.inboundTicketService != null

    override fun showProgress() {
        view?.setRefreshing(true)
    }

    override fun hideProgress() {
        view?.setRefreshing(false)
    }

    /**
     * A tap on a service that has already left: it cannot be chosen, so the message is shown and
     * any earlier choice of that service is dropped.
     */
    override fun selectTicketFare(ticketService: TicketService, ticketFare: String?) {
        if (serviceRepository.getSelected(args.selectServiceType) == ticketService) {
            serviceRepository.clear(args.selectServiceType)
        }
        view?.showTitle(ticketFare)
        view?.setSearchEnabled(isSelectionValid())
    }

    /** Drops both chosen services and the fares (the screen redraws its list afterwards). */
    override fun reset() {
        serviceRepository.clearAll()
        fareRepository.clear()
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        searchDisposable = null
        (view as? DelegateDataListener)?.let { selectionHolder.removeListener(it) }
        view = null
    }
}
