package app.evrator

import android.os.Bundle
import app.binding.EvraTorDetailsBinding
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.EvraTorDetailModel

/**
 * The season ticket holder's details form (EvraTorDetailsPresenter). The activity uses the names
 * setup / setLoginEmail / release / showNoNetwork / hideLoading, which lead to the form's own.
 */
interface EvraTorDetailsPresentation {

    fun onViewCreated(binding: EvraTorDetailsBinding, savedInstanceState: Bundle?, photocardRequired: Boolean)

    fun clearBinding()

    fun showCustomerDetails(details: EvraTorDetailModel?)

    fun showLoggedInUser(username: String?)

    fun setLoading(isLoading: Boolean)

    fun showSubmitting()

    fun showErrorState()

    fun setup(binding: EvraTorDetailsBinding, savedInstanceState: Bundle?, photocardRequired: Boolean) =
        onViewCreated(binding, savedInstanceState, photocardRequired)

    fun setLoginEmail(email: String?) = showLoggedInUser(email)

    fun release() = clearBinding()

    /** No connection: the error state shows. */
    fun showNoNetwork() = showErrorState()

    fun hideLoading() = setLoading(false)
}
