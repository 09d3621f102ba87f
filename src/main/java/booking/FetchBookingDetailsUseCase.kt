package booking

import app.api.transport.TransportApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ticket.KmmTicket

/** The tickets of one booking, read from the customer's wallet at the backend. */
class FetchBookingDetailsUseCase(private val api: TransportApi) {

    /** The booking's tickets, or the error that kept them from being read. */
    class Result(val data: List<KmmTicket>, val error: Throwable? = null)

    suspend fun execute(bookingReference: String): Result = withContext(Dispatchers.IO) {
        try {
            val response = api.getWalletPage(null, null).blockingGet()
            check(response.isSuccessful) { "Wallet request failed with HTTP ${response.code()}" }
            val tickets = response.body()?.data?.tickets.orEmpty()
            Result(tickets.filter { it.bookingReference == bookingReference })
        } catch (e: Exception) {
            Result(emptyList(), e)
        }
    }
}
