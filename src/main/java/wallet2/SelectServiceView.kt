package wallet2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.transport.TicketBackendApi
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiError

/**
 * The wallet screen's view model: loads the customer's tickets from the backend
 * ([TicketBackendApi.fetchWallet]) into [store] when created and on each retry or finished setup.
 */
class SelectServiceView(
    private val api: TicketBackendApi,
    private val clock: () -> Long = System::currentTimeMillis,
) : ViewModel() {

    val store = WalletStore()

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
        store.update { it.copy(isRefreshing = true, error = null) }
        loadJob = viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { api.fetchWallet(null, null).blockingGet() } }
            val answer = result.getOrNull()
            store.update { state ->
                when {
                    answer == null -> state.copy(isRefreshing = false,
                        error = ApiError.NetworkError(result.exceptionOrNull()))
                    !answer.isSuccessful -> state.copy(isRefreshing = false,
                        error = ApiError.HttpError(answer.statusCode, answer.errors.firstOrNull()?.errorDesc))
                    else -> state.copy(walletData = answer.data ?: WalletData(), isRefreshing = false,
                        walletLastUpdatedMs = clock(), error = null)
                }
            }
        }
    }
}
