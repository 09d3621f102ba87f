package booking

import app.api.transport.TicketBackendApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ticket.TicketsResponse

/** The signed-in customer's bookings, from the backend's ticket wallet. */
class BookingRepository(private val api: TicketBackendApi) {

    /** The tickets of [bookingReference]; fails with the backend's error when the wallet can't be had. */
    fun getTickets(bookingReference: String): Flow<TicketsResponse> = flow {
        val answer = api.fetchWallet(null, null).blockingGet()
        check(answer.isSuccessful) { answer.errors.firstOrNull()?.errorDesc.orEmpty() }
        emit(TicketsResponse(answer.data?.tickets.orEmpty().filter { it.bookingReference == bookingReference }))
    }.flowOn(Dispatchers.IO)
}
