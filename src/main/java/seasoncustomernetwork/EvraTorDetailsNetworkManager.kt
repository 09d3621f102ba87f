/*
 * Both requests keep their subscriptions in one CompositeDisposable, so cancel stops whichever of
 * them are still running while the manager stays usable for later calls.
 */
package seasoncustomernetwork

import app.api.transport.TicketBackendApi
import app.evrator.controller.EvraTorDetailsController
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.PostEvraTorDetailsRequest
import io.reactivex.disposables.CompositeDisposable
import mt.SchedulerProvider

/**
 * The season ticket holder's details screen's backend calls (TicketBackendApi.getEvraTorDetails
 * and postEvraTorDetails); answers reach the controller on the main thread. A refusal from the
 * backend reaches it as showErrorMessage / showError with the backend's message.
 */
class EvraTorDetailsNetworkManager(
    private val api: TicketBackendApi,
    private val schedulers: SchedulerProvider,
    private val controller: EvraTorDetailsController
) {

    /**
     * Emptied with clear rather than dispose, so requests added after a cancel are still
     * subscribed and still report.
     */
    private val disposables = CompositeDisposable()

    /**
     * A backend refusal and a failed call both end in showError; a refusal with an empty error
     * list passes null as the text.
     */
    fun fetchCustomerDetails() {
        disposables.add(
            api.getEvraTorDetails()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ response ->
                    if (response.isSuccessful) controller.onCustomerDetailsLoaded(response)
                    else controller.showError(response.errors.firstOrNull()?.errorDesc)
                }, { controller.showError(it.message) })
        )
    }

    /**
     * Unlike the fetch, a refusal goes to showErrorMessage with the first error's text, while a
     * thrown failure goes whole to onSubmitFailure.
     */
    fun submit(request: PostEvraTorDetailsRequest) {
        disposables.add(
            api.postEvraTorDetails(request)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ response ->
                    if (response.isSuccessful) controller.onSubmitSuccess(response)
                    else controller.showErrorMessage(response.errors.firstOrNull()?.errorDesc)
                }, { controller.onSubmitFailure(it) })
        )
    }

    fun cancel() {
        disposables.clear()
    }
}
