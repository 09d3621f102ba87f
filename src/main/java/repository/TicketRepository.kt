package repository

import app.api.transport.TicketBackendApi
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import io.reactivex.Single
import javax.inject.Inject

/**
 * Runs ticket searches against the backend for the service list.
 */
class TicketRepository @Inject constructor(private val api: TicketBackendApi) {

    /** The services and fares found for [params]; fails when the backend sends no result. */
    fun searchTickets(params: JourneyParams): Single<SelvoDor> =
            api.fetchSelvoDor(params).map { result ->
                result.data ?: throw IllegalStateException("The ticket search returned no services")
            }
}
