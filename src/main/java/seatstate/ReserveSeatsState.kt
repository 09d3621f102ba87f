package seatstate

import app.api.transport.TicketBackendApi
import app.reserveseats.ReserveSeatsContract
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest
import com.selridex.net.models.UserFriendlyException
import io.reactivex.disposables.Disposable
import mt.SchedulerProvider
import rail.bikereservation.BikeReservationView

/**
 * Reserves bike spaces over TicketBackendApi for the bike reservation screen and reports the
 * answer to it; a new request replaces a pending one. Waits for TicketBackendApi (the network
 * layer) to be in the build.
 */
class ReserveSeatsState(
    private val view: BikeReservationView,
    private val api: TicketBackendApi,
    private val schedulers: SchedulerProvider
) : ReserveSeatsContract {

    private var disposable: Disposable? = null

    override fun makeReservation(basketId: Int, request: MakeReservationRequest) {
        disposable?.dispose()
        disposable = api.makeReservation(basketId, request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result ->
                val data = result.data
                if (data != null) view.showReservation(data) else view.showBikesAvailabilityMessage("")
            }, { error ->
                if (error is UserFriendlyException) view.showServiceError(error)
                else view.showBikesAvailabilityMessage(error.message ?: "")
            })
    }

    override fun cancel() {
        disposable?.dispose()
        disposable = null
    }
}
