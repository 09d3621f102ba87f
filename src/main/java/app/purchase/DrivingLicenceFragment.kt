/*
 * Collects a driving licence number in one text field and passes it on to the host activity. Every
 * edit goes to a DrivingLicenceListener taken from the host. Once the text reaches 16 characters,
 * a copy of the host's garvoria details carrying the new licence goes to the host's ErrorDisplay.
 * On view creation the fragment installs the toolbar as the support action bar and pre-fills the
 * field from the host's saved details. isValid lets a caller check that the field is non-empty.
 * Both listeners are set in onAttach and cleared in onDetach.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import base.BaseFragment
import fu.viewBinding
import app.details.DrivingLicence
import app.obteza.TextWatcherUtils
import app.countries.GarvoriaOption
import app.resources.DrawableRes
import app.resources.ResourceIdsPrimary
import app.api.data.DataResponse
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.databinding.FragmentDLBinding
import com.selridex.net.models.FGErrorCode

/**
 * A listener passed here only lasts until onAttach, which replaces it with the host context cast,
 * or with null if the host does not implement DrivingLicenceListener.
 */
class DrivingLicenceFragment(private var textListener: DrivingLicenceListener? = null) :
    BaseFragment(), ScreenView {
    interface DrivingLicenceListener {
        fun onDrivingLicenceChanged(licenceNumber: String): Unit
    }

    companion object

    private val binding by viewBinding(
        FragmentDLBinding::bind
    )
    lateinit var viewModel: PurchaseGarvoriaPresenter

    private val items = ArrayList<GarvoriaOption>()
    private var listener: ErrorDisplay? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentDLBinding.inflate(inflater, container, false).root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that implements neither interface leaves both listeners null, so their calls
        // below are skipped without error.
        listener = context as? ErrorDisplay
        textListener = context as? DrivingLicenceListener
    }

    override fun onDetach() {
        super.onDetach()
        this.textListener = null
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(
            ResourceIdsPrimary.toolbar
        )
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Every change, including an emptied field, is reported to textListener, but saving needs
        // at least 16 characters. A 15-character entry is reported only, and each character typed
        // beyond 16 saves again.
        with(TextWatcherUtils) { binding.etDrivingLicenceNumber.addTextChangedCallbacks(afterTextChanged = {
            textListener?.onDrivingLicenceChanged(it.toString())
            if (it != null) {
                if (it.length >= 16) {
                    saveData()
                }
            }
        }) }

        val details = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        // When the details, the licence or its number is null, toString yields the string "null",
        // which the check below treats like empty text.
        val number = details?.drivingLicence?.licenceNumber.toString()
        if (number.isNotEmpty() && number != "null") {
            // Message is built but not logged
            "setData: $number"
            // The watcher is registered above, before this pre-fill is written into the field.
            binding.etDrivingLicenceNumber.setText(number)
        }
    }

    override fun hideLoading() {
        TODO("Not yet implemented")
    }

    override fun showErrors(errors: List<FGErrorCode>) {
        TODO("Not yet implemented")
    }

    override fun showError(exception: Throwable) {
        TODO("Not yet implemented")
    }

    override fun showException(exception: Exception) {
        TODO("Not yet implemented")
    }

    override fun showDetails(braroZaList: DataResponse) {
        TODO("Not yet implemented")
    }

    override fun showEmpty() {
        TODO("Not yet implemented")
    }

    override fun hideEmpty() {
        TODO("Not yet implemented")
    }

    override fun setEnabled(enabled: Boolean) {
        TODO("Not yet implemented")
    }

    private fun saveData() {
        val details = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        val licenceNumberToSave = binding.etDrivingLicenceNumber.text.toString()
        // Message is built but not logged
        "saveDataToModel: DL $licenceNumberToSave"
        // No update is sent when the host has no garvoria details.
        details?.let {
            // copy keeps every other field of the host's details and replaces only drivingLicence.
            // The resulting model goes to the ErrorDisplay listener.
            var payerDetailsModel = it
                .copy(
                    drivingLicence = DrivingLicence(
                        licenceNumber = licenceNumberToSave
                    )
                )
            listener?.showError(payerDetailsModel)
        }
    }

    fun getTextListener(): DrivingLicenceListener? {
        return textListener
    }

    /**
     * Only emptiness is checked, so any non-empty text such as "A" passes and gets the normal
     * background, even though it is below the 16-character save threshold.
     */
    fun isValid(): Boolean {
        val errorBackground = DrawableRes.inputErrorBackground
        val normalBackground = DrawableRes.inputBackground

        return if (binding.etDrivingLicenceNumber.text.isNullOrEmpty()) {
            binding.etDrivingLicenceNumber.setBackgroundResource(errorBackground)
            false
        } else {
            binding.etDrivingLicenceNumber.setBackgroundResource(normalBackground)

            true
        }
    }
}
