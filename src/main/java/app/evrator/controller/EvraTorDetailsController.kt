package app.evrator.controller

import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.EvraTorDetailData
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.PostEvraTorDetailResponseData
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.PostEvraTorDetailsRequest

/**
 * The season ticket holder's details screen, as its form and its backend calls report to it.
 */
interface EvraTorDetailsController {

    /** The form was closed without submitting. */
    fun onCancel()

    /** The filled-in form passed its checks: the details are sent. */
    fun submitDetails(customerDetailsRequestModel: PostEvraTorDetailsRequest)

    fun onCustomerDetailsLoaded(customerDetailsData: EvraTorDetailData?)

    fun onSubmitSuccess(data: PostEvraTorDetailResponseData?)

    fun onSubmitFailure(failure: Throwable?)

    /** The backend refused the request with this message. */
    fun showErrorMessage(message: String?)

    /** Loading failed; null shows a general message. */
    fun showError(message: String?)
}
