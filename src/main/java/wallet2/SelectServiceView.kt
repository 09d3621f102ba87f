package wallet2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.transport.TicketBackendApi
import app.data.repository.JourneyRepository
import app.ticket.mapping.TicketMapper
import com.google.gson.Gson
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import flavour.FlavourProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiError
import ticket.WalletResponse
import journey.Journey
import java.time.LocalDate

/**
 * The wallet screen's view model: shows the wallet stored on the device, then loads the signed-in
 * customer's tickets from the backend ([TicketBackendApi.fetchWallet]), maps them for the screen
 * ([TicketMapper]) and stores them (and each ticket in the [JourneyRepository]), when created and on each retry or finished setup. Expired
 * tickets are asked for only when the flavour shows them.
 */
class SelectServiceView(
    private val api: TicketBackendApi,
    private val secureStorage: SecureStorageManager,
    private val mapper: TicketMapper,
    private val flavourProvider: FlavourProvider,
    private val journeys: JourneyRepository,
    private val clock: () -> Long = System::currentTimeMillis,
) : ViewModel() {

    val store = WalletStore(WalletState(walletData = secureStorage.wallet?.toWalletData()))

    /** The tickets of the last load that succeeded. */
    val walletData: WalletData? get() = store.state.walletData

    private var loadJob: Job? = null

    init {
        load()
    }

    fun dispatch(action: WalletAction) {
        when (action) {
            WalletAction.Retry, WalletAction.SetupSucceeded -> load()
            WalletAction.SetupWallet -> store.update { it.copy(isRefreshing = true, error = null) }
            WalletAction.SetupFailed -> store.update { it.copy(isRefreshing = false) }
        }
    }

    private fun load() {
        if (loadJob?.isActive == true) return
        // A null or blank token means the customer is signed out: nothing is loaded.
        if (secureStorage.getUserAuthToken().isNullOrBlank()) {
            store.update { WalletState(isSignedOut = true) }
            return
        }
        store.update { it.copy(isRefreshing = true, error = null, isSignedOut = false) }
        val after = if (flavourProvider.showExpiredTickets()) null else LocalDate.now().toString()
        loadJob = viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { api.fetchWallet(null, after).blockingGet() } }
            val answer = result.getOrNull()
            val walletData = answer?.takeIf { it.isSuccessful }
                ?.let { WalletData(mapper.toAttributesFromWalletResponse(it.data ?: WalletResponse())) }
            walletData?.let { secureStorage.wallet = Gson().toJson(it) }
            // Each ticket is kept in the device's journey store too (add-ons without post-sale).
            walletData?.let { answer.data?.tickets.orEmpty().forEach { journeys.updateJourneyStatus(Journey(it), !it.isAddon) } }
            store.update { state ->
                when {
                    answer == null -> state.copy(isRefreshing = false,
                        error = ApiError.NetworkError(result.exceptionOrNull()))
                    walletData == null -> state.copy(isRefreshing = false,
                        error = ApiError.HttpError(answer.statusCode, answer.errors.firstOrNull()?.errorDesc))
                    else -> state.copy(walletData = walletData, isRefreshing = false,
                        walletLastUpdatedMs = clock(), error = null)
                }
            }
        }
    }
}
