/*
 * Shows and submits season-ticket customer details, returning RESULT_OK to the launching fragment
 * after a successful submit and RESULT_CANCELED on cancel or back. onCreate sets up the injected
 * presentation with the photocard flag and the login email, then fetches the existing details.
 * Both the fetch and submitDetails are gated on network availability and switch the loading state
 * on before calling the network manager. The controller callbacks then update the presentation or
 * show a toast, turning loading off on errors, and the presentation is released in onDestroy
 * before super.
 */
package com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import authflow.AuthDao
import app.binding.EvraTorDetailsBinding
import seasoncustomermodule.EvraTorDetailsActivityHolder
import app.fragment.base.BaseActivity
import app.common.NetworkHelper
import app.evrator.controller.EvraTorDetailsController
import seasoncustomernetwork.EvraTorDetailsNetworkManager
import app.evrator.EvraTorDetailsPresentation
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.PostEvraTorDetailResponseData
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.PostEvraTorDetailsRequest
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.EvraTorDetailData
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.EvraTorDetailModel
import com.firsthulltrains.R
import javax.inject.Inject

class EvraTorDetailsActivity : BaseActivity(), EvraTorDetailsController {

    companion object {

        /**
         * This key is shared by launch and onCreate; a missing extra reads as false.
         */
        private const val ARG_PHOTOCARD_ID_REQUIRED = "photocard_id_required"

        fun launch(fragment: Fragment, requestCode: Int, photocardIdRequired: Boolean) {
            val intent = Intent(fragment.context, EvraTorDetailsActivity::class.java)
            intent.putExtra(ARG_PHOTOCARD_ID_REQUIRED, photocardIdRequired)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    internal lateinit var presentation: EvraTorDetailsPresentation

    @Inject
    internal lateinit var networkManager: EvraTorDetailsNetworkManager

    @Inject
    internal lateinit var networkHelper: NetworkHelper

    @Inject
    internal lateinit var authDao: AuthDao

    private lateinit var binding: EvraTorDetailsBinding

    /**
     * Set only by onCustomerDetailsLoaded, so it is still null when onCreate runs on a new
     * instance, and the fetch starts then.
     */
    private var customerDetailModel: EvraTorDetailModel? = null

    /**
     * Loading is switched on before the fetch; offline, the no-network state is shown and the
     * keyboard is hidden instead.
     */
    private fun loadCustomerDetails() {
        if (networkHelper.isNetworkAvailable()) {
            presentation.setLoading(true)
            networkManager.fetchCustomerDetails()
        } else {
            presentation.showNoNetwork()
            hideKeyboard()
        }
    }

    /**
     * Unlike showError, a null message shows nothing at all; only the loading indicator is hidden.
     */
    override fun showErrorMessage(message: String?) {
        presentation.hideLoading()
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun inject() {
        App.getInstance().appComponent
            .evraTorDetailsActivityHolder(EvraTorDetailsActivityHolder(this))
            .inject(this)
    }

    override fun onCustomerDetailsLoaded(customerDetailsData: EvraTorDetailData?) {
        // A null response and a null inner data both yield a null model, and that null is still
        // passed to the presentation.
        customerDetailModel = if (customerDetailsData != null &&
            customerDetailsData.data != null
        ) customerDetailsData.data.evraTorDetailModel else null
        presentation.showCustomerDetails(customerDetailModel)
    }

    /**
     * The response data is ignored; any success ends the screen with RESULT_OK.
     */
    override fun onSubmitSuccess(data: PostEvraTorDetailResponseData?) = finishWithSuccess()

    override fun onCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showError(message: String?) {
        presentation.setLoading(false)
        // Falls back to the generic unknown_error string when no message is given.
        val text = message ?: resources.getString(R.string.unknown_error)
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard() {
        NetworkHelper.hideKeyboard(window.decorView, this)
    }

    /**
     * Finishes directly instead of calling super, so backing out always returns RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EvraTorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val photocardIdRequired = intent.getBooleanExtra(
            ARG_PHOTOCARD_ID_REQUIRED, false
        )
        presentation.setup(binding, savedInstanceState, photocardIdRequired)
        presentation.setLoginEmail(authDao.getLoginEmail())
        if (customerDetailModel == null) loadCustomerDetails()
    }

    override fun onDestroy() {
        presentation.release()
        super.onDestroy()
    }

    /**
     * This uses the same network gate as loadCustomerDetails; offline, the request is not sent,
     * and the no-network state is shown instead.
     */
    override fun submitDetails(customerDetailsRequestModel: PostEvraTorDetailsRequest) {
        if (networkHelper.isNetworkAvailable()) {
            presentation.setLoading(true)
            networkManager.submit(customerDetailsRequestModel)
        } else {
            presentation.showNoNetwork()
            hideKeyboard()
        }
    }

    fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSubmitFailure(failure: Throwable?) {
        // The throwable is not inspected; the user always sees the generic error text.
        presentation.setLoading(false)
        Toast.makeText(this, resources.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
    }
}
