/*
 * Hosts the wallet ticket list: it injects a TicketListView and helpers, renders each WalletState
 * from the view model's store into that view, and forwards user actions back as WalletAction
 * dispatches. Taps on most ticket types go into one shared flow that is debounced before the
 * details screen opens. A stored pending booking reference is checked after each non-empty render
 * and on resume or unhide; setup and purchase results come back through onActivityResult by
 * request code.
 */
package wallet2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope

import app.flavour.pager.TitleProvider
import app.fragment.base.BaseFragment
import com.selridex.app.App
import com.selridex.app.model.Addon
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.BusTicketDetailsActivity
import com.firsthulltrains.R

import analytics.WalletAnalytics
import fragmenthost.FragmentHost
import di.WalletModule
import errors.ErrorDialogs
import flavour.FlavourProvider
import logging.Logger2
import network.ApiError
import overlay.WalletOverlay
import tickets.TicketActions
import tracking.ScreenTracker
import app.mytickets.TicketListView
import walletview.openPendingBookingTicket

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.seconds

class WorldlineWalletFragment : BaseFragment(), TicketActions, TitleProvider {

    @Inject @JvmField var view: TicketListView? = null
    @Inject @JvmField var tabNavigator: FragmentHost? = null
    @Inject @JvmField var analytics: WalletAnalytics? = null
    @Inject @JvmField var overlay: WalletOverlay? = null
    @Inject lateinit var navigator: WalletNavigator
    @Inject lateinit var resourceProvider: FlavourProvider
    /**
     * A SharedFlow with no replay drops any click emitted while no collector is active, so clicks
     * only reach openTicketDetails while the view-scoped collector started in onViewCreated is
     * running.
     */
    private var ticketClicks = MutableSharedFlow<BaseTicket>()

    /**
     * Scoped to this fragment's own viewModelStore, so the same instance survives view recreation;
     * the factory comes from the app component.
     */
    private val walletViewModel: SelectServiceView by ViewModelLazy(SelectServiceView::class, { viewModelStore }, { App.getInstance().appComponent.viewModelFactory() })

    /**
     * Applies the whole state on every emission: the list or empty state, then the refresh and
     * button flags, then any error.
     */
    private fun renderWalletState(state: WalletState) {
        view?.apply {
            if (state.isEmpty) {
                showEmptyState()
            } else {
                updateTickets(state.walletData, state.walletLastUpdatedMs)
            }
            setRefreshing(state.isRefreshing)
            setRefreshEnabled(state.isRefreshEnabled)
            setSignInButtonVisible(state.isSignInButtonVisible)
            setRefreshButtonsVisible(state.areRefreshButtonsVisible)

            state.error?.let { handleError(it) }
        }
    }

    /**
     * Does nothing unless a booking reference is stored. When the helper returns true the
     * reference is cleared; otherwise a Retry is dispatched only if removePendingBookingOnFail is
     * true, which the render path passes as false and the resume and unhide paths pass as true.
     */
    private fun handlePendingBooking(walletData: WalletData?, removePendingBookingOnFail: Boolean) {
        pendingBookingStore().getBookingReference()?.let { bookingReference ->
            val shouldRemovePendingBooking = openPendingBookingTicket(this, walletData, bookingReference, false)
            if (shouldRemovePendingBooking) {
                pendingBookingStore().setBookingReference(null)
            } else if (removePendingBookingOnFail) {
                walletViewModel.dispatch(WalletAction.Retry)
            }
        }
    }

    /**
     * Only HTTP errors flagged as auth errors produce a dialog; every other error passes through
     * without feedback here.
     */
    private fun handleError(error: Throwable) {
        if (error is ApiError.HttpError) {
            if (error.isAuthError) {
                ErrorDialogs.showAuthErrorDialog(requireContext())
            }
        }
    }

    private fun updateTickets(walletData: WalletData?, walletLastUpdatedMs: Long) {
        // The call is let, not ?.let, so with null walletData showTickets still runs, receiving
        // null for all six lists.
        walletData?.attributes.let {
            view?.apply {
                showTickets(it?.tickets,
                        it?.addons,
                        it?.todTickets,
                        it?.googlePayTicketsList,
                        it?.actionListTicketsList,
                        it?.directFulfillmentTickets,
                        walletLastUpdatedMs)
            }
        }

        // Runs after every non-empty render, so a reference stored earlier can be acted on as soon
        // as fresh data arrives.
        handlePendingBooking(walletData, false)
    }

    /**
     * Inject dependencies via dagger.
     */
    override fun injectDependencies() {
        // Builds the wallet subcomponent around this fragment and fills the @Inject fields; the
        // nullable fields then quietly skip calls when left unset.
        App.getInstance()
                .appComponent
                .walletComponent(WalletModule(this))
                .inject(this)
    }

    override fun onTicketClick(ticket: Ticket) {
        // The emit runs on the fragment's scope, but delivery depends on the view-scoped
        // collector, which opens details only after the debounce delay.
        lifecycleScope.launch { ticketClicks.emit(ticket) }
        analytics?.trackTicketClick("Ticket")
    }

    override fun onGooglePayTicketClick(googlePayTicket: GooglePayTicket) {
        lifecycleScope.launch { ticketClicks.emit(googlePayTicket) }
        analytics?.trackTicketClick("GooglePayTicket")
    }

    override fun onSetupWalletRequested() {
        walletViewModel.dispatch(WalletAction.SetupWallet)
        // Request code 50 pairs with the SetupSucceeded and SetupFailed branches in
        // onActivityResult.
        startWalletSetup(50)

        view?.apply {
            // Whether the list is shown picks both the analytics event and the overlay callback.
            if (this.isListShown) {
                analytics?.trackSetupWalletWithTickets()
                overlay?.onTicketsShown(this@WorldlineWalletFragment.context)
            } else {
                analytics?.trackSetupWalletWithoutTickets()
                overlay?.onNoTicketsShown(this@WorldlineWalletFragment.context)
            }
        }
    }

    override fun onTodTicketClick(ticket: TodTicket) {
        lifecycleScope.launch { ticketClicks.emit(ticket) }
        analytics?.trackTicketClick("TodTicket")
    }

    override fun getToolbarConfig(): ScreenTracker? = null

    override fun onRetry() {
        walletViewModel.dispatch(WalletAction.Retry)
    }

    override fun onBusTicketClick(addon: Addon) {
        // Bus tickets open directly with request code 150, skipping the debounced flow, and this
        // class has no branch for that code.
        BusTicketDetailsActivity.startForResult(this, 150, addon)
        analytics?.trackTicketClick("BusTicket")
    }

    override fun onActionListTicketClick(actionListTicket: ActionListTicket) {
        lifecycleScope.launch { ticketClicks.emit(actionListTicket) }
        analytics?.trackTicketClick("ActionListTicket")
    }

    override fun getTitle(): CharSequence =
            App.getInstance().getString(R.string.title_mtickets)

    override fun onEmptyStateShown() {
        view?.apply {
            // Despite the name, this still branches on isListShown, mirroring
            // onSetupWalletRequested but with the non-setup events.
            if (this.isListShown) {
                analytics?.trackWalletWithTickets()
                overlay?.onTicketsShown(this@WorldlineWalletFragment.context)
            } else {
                analytics?.trackWalletWithoutTickets()
                overlay?.onNoTicketsShown(this@WorldlineWalletFragment.context)
            }
        }
    }

    /**
     * Handles the results of the screens started from the wallet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For code 400 the buy-tab flag takes precedence; otherwise a booking reference is stored,
        // and since results arrive before onResume, the next resume consumes it via
        // handlePendingBooking.
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("switch_to_buy_tab", false)) {
                    // Switch to the buy tab on the ticket dashboard
                    tabNavigator?.switchToBuyTab()
                } else if (data.getStringExtra("refresh_wallet_and_open_ticket_detail") != null) {
                    val bookingReference = data.getStringExtra("refresh_wallet_and_open_ticket_detail")
                    pendingBookingStore().setBookingReference(bookingReference)
                }
            }
        } else if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            walletViewModel.dispatch(WalletAction.SetupSucceeded)
        } else if (requestCode == 50) {
            walletViewModel.dispatch(WalletAction.SetupFailed)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_wallet,
                    container,
                    false)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        view?.apply {
            // Only on becoming visible: reload, then check a pending booking with retry allowed.
            if (!hidden) {
                reloadTickets()
                handlePendingBooking(walletViewModel.walletData, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        view?.reloadTickets()
        handlePendingBooking(walletViewModel.walletData, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // this.view is the injected TicketListView, not the inflated View passed in.
        this.view?.onViewCreated(view, savedInstanceState)

        // launchWhenStarted suspends collection while the view is below STARTED and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            walletViewModel.run {
                store.states.collect { walletState ->
                    renderWalletState(walletState)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // debounce passes only the last click after one second of quiet: clicks at 0 ms and
            // 400 ms open only the second ticket, at about 1400 ms.
            ticketClicks
                .debounce(DEBOUNCE_TIMEOUT)
                .collect { openTicketDetails(it) }
        }
    }

    private fun openTicketDetails(ticket: BaseTicket) {
        val bookingReference = ticket.bookingReference
        // A ticket without a booking reference opens nothing and is only logged.
        bookingReference?.let {
            TicketDetailsActivity.openForBookingWithDefaults(this, bookingReference, ticket.kmmUniqueId)
        } ?: Logger2.log("handleTicketClick failed because bookingRef == null")
    }

    override fun onDirectFulfillmentClick(directFulfillmentTicket: DirectFulfillmentTicket) {
        lifecycleScope.launch { ticketClicks.emit(directFulfillmentTicket) }
        analytics?.trackTicketClick("DirectFulfillmentTicket")
    }

    companion object {
        /**
         * The quiet period the click debounce waits for before opening ticket details.
         */
        private val DEBOUNCE_TIMEOUT = 1.seconds

        fun newInstance(): WorldlineWalletFragment {
            return WorldlineWalletFragment()
        }
    }

}
