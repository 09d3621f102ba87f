/*
 * Runs the delivery screen's two backend calls on the io scheduler and reports the answers to the
 * given view on the ui scheduler. Every subscription goes into one shared container, so cancel
 * stops them all.
 */
package app.checkout

import app.api.transport.TicketBackendApi
import app.ticketing.ElviRiaView
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest
import common.DeliveryOptions.DeliveryOption
import io.reactivex.disposables.CompositeDisposable
import mt.SchedulerProvider
import javax.inject.Inject

/**
 * The delivery screen's backend calls over TicketBackendApi; answers reach the view on the main
 * thread. Waits for TicketBackendApi (the network layer) to be in the build.
 */
class NetworkManager @Inject constructor(
    private val api: TicketBackendApi,
    private val schedulers: SchedulerProvider
) : NetworkGateway {

    /**
     * Holds every running call of both methods until cancel clears them.
     */
    private val disposables = CompositeDisposable()

    override fun loadDeliveryOptions(view: ElviRiaView) {
        disposables.add(
            api.fetchDeliveryOptions()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ view.showDeliveryOptions(it) }, { view.onError(it) })
        )
    }

    override fun submitDeliveryOption(
        tripId: Int,
        deliveryOptionId: String?,
        deliveryOption: DeliveryOption,
        collectionLocation: String?,
        view: ElviRiaView
    ) {
        // Sends the option as its name together with the trip, the offered id and the station.
        val request = ElviRiaOptionsRequest(tripId, deliveryOptionId, deliveryOption.name, collectionLocation)
        disposables.add(
            api.submitDeliveryOptions(request)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ view.onDeliveryResponse(it) }, { view.onDeliveryFailure(it) })
        )
    }

    override fun cancel() {
        // clear disposes the running calls but keeps the container usable, so calls made after
        // cancel still run.
        disposables.clear()
    }
}
