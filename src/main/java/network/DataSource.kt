package network

import app.api.transport.TicketBackendApi
import app.ticket.mapping.TicketMapper
import com.google.gson.Gson
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletResult
import io.reactivex.Single
import ticket.WalletResponse

/**
 * The signed-in customer's wallet at the backend ([TicketBackendApi.fetchWallet], as the wallet
 * screen loads it), mapped for the screens ([TicketMapper]) and kept on the device
 * ([SecureStorageManager.wallet]).
 */
class DataSource(
    private val api: TicketBackendApi,
    private val secureStorage: SecureStorageManager,
    private val mapper: TicketMapper,
) {

    /**
     * The tickets still valid on or after [earliest] and valid from before [latest] (ISO dates;
     * null for no bound). A wallet that differs from the one kept is kept instead and answered as
     * [DataResult.NetworkSuccess]; the same wallet again as [DataResult.CacheSuccess].
     */
    fun getWallet(earliest: String?, latest: String?): Single<DataResult<WalletData>> =
        api.fetchWallet(latest, earliest)
            .map { answer -> result(answer, earliest, latest) }
            .onErrorReturn { DataResult.Failure(it) }

    private fun result(answer: WalletResult, earliest: String?, latest: String?): DataResult<WalletData> = when {
        answer.statusCode == 401 -> DataResult.AuthError
        !answer.isSuccessful -> DataResult.NetworkError
        else -> runCatching {
            val attributes = mapper.toAttributesFromWalletResponse(answer.data ?: WalletResponse())
            val wallet = WalletData(attributes.copy(earliest = earliest, latest = latest))
            val json = Gson().toJson(wallet)
            if (json == secureStorage.wallet) {
                DataResult.CacheSuccess(wallet)
            } else {
                secureStorage.wallet = json
                DataResult.NetworkSuccess(wallet)
            }
        }.getOrElse { DataResult.Error(it) }
    }
}
