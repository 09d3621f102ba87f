/*
 * Collects a name and an image as residency proof for the garvoria whose name is stored in
 * GarvoRiaPrefs. onViewCreated fills the header and footer from that name, initializes the
 * presenter with the prefs and attaches this fragment as its ScreenView. The photo picker, the
 * remove button, validation and submission all share photoUri, and the summary and passengers
 * layouts are switched to match it. Tapping the title validates the input, copies the activity's
 * garvoria details with the name and photo, passes that copy to the host, and then opens
 * AddPurchaseDetailsFragment.
 */
package app.purchase

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.bindings.ReserveSeatsBinding
import base.BaseFragment
import app.api.data.DataResponse
import app.resources.DrawableRes
import app.resources.StringRes
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.selridex.net.models.FGErrorCode

class ResidencyProofFragment : BaseFragment(), ScreenView {

    /**
     * Must be set before onViewCreated, which calls initialize and attachView on it.
     */
    lateinit var presenter: PurchaseGarvoriaPresenter
    private var host: ErrorDisplay? = null

    private lateinit var binding: ReserveSeatsBinding

    /**
     * Null means no photo is chosen. It is a plain field, so a recreated fragment starts without a
     * photo.
     */
    private var photoUri: Uri? = null

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment is created. The callback receives null when the user cancels the picker.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onPhotoPicked(uri)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? ErrorDisplay
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReserveSeatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userPrefs = GarvoRiaPrefs(requireContext())
        val data = userPrefs.getGarvoriaName()
        // Runs after onCreateView has assigned binding, which setDataViaCardName writes to.
        setDataViaCardName(data)
        presenter.initialize(userPrefs)
        // initialize receives the prefs before the view is attached.
        presenter.attachView(this)

        binding.headerBinding.backButton.setOnClickListener { onBackClicked(it) }
        binding.footerBinding.changeButton.setOnClickListener { onChangeGarvoriaClicked(it)}
        // The save action is wired to the title text.
        binding.titleText.setOnClickListener { onSaveClicked(it) }
        binding.primaryButton.setOnClickListener { onPickPhotoClicked(it) }
        binding.secondaryButton.setOnClickListener { onRemovePhotoClicked(it) }
    }

    private fun onBackClicked(it: View?) {
        activity?.onBackPressed()
    }

    override fun showDetails(braroZaList: DataResponse) {

    }

    override fun showError(exception: Throwable) {

    }

    override fun hideLoading() {

    }

    override fun showException(exception: Exception) {

    }

    override fun showErrors(errors: List<FGErrorCode>) {

    }

    override fun showEmpty() {

    }

    override fun hideEmpty() {

    }

    override fun setEnabled(enable: Boolean) {

    }

    /**
     * Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named MyGarvoriaChooseForFragment is popped
     * as well. The cast requires the host to be MyAccountContainerActivity.
     */
    private fun onChangeGarvoriaClicked(it: View?) {
        (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack("MyGarvoriaChooseForFragment", 1)
    }

    private fun onSaveClicked(it: View?) {
        if(validateInput()) {
            // validateInput has just confirmed that photoUri is non-null, so this passes the URI
            // string. Submission happens before the next fragment is shown.
            submitResidencyProof(binding.nameInput.text.toString(), photoUri.toString())
            (activity as MyAccountContainerActivity).showFragment(
                AddPurchaseDetailsFragment(),
                "AddPurchaseDetailsFragment"
            )
        }
    }

    private fun onPickPhotoClicked(it : View?) {
        launchPhotoPicker()
    }

    private fun onRemovePhotoClicked(it: View?) {
        photoUri = null
        // Passing null shows the passengers layout again and hides the summary.
        updatePhotoVisibility(null)
    }

    private fun launchPhotoPicker() {
        photoPickerLauncher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    private fun onPhotoPicked(uri: Uri?) {
        updatePhotoVisibility(uri)
        // A cancelled pick also clears a photo chosen earlier. For example, picking an image and
        // then cancelling a second pick leaves photoUri null and hides the summary again.
        if (uri != null) {
            photoUri = uri
            "URI: $photoUri"
        } else {
            photoUri = null
        }
    }

    private fun submitResidencyProof(name: String, photoUri: String){
        "residencyProof: $name $photoUri"

        // Nothing is submitted unless the activity is MyAccountContainerActivity and has garvoria
        // details.
        val garvoria = (activity as? MyAccountContainerActivity)?.garvoriaDetails
            ?: return

        // copy keeps every other field of the details and replaces only the name and photo. If
        // host is null, the copy goes nowhere.
        garvoria.copy(
            nameOnPermit = name,
            photo = photoUri
        ).also { host?.showError(it) }
    }




    private fun setDataViaCardName(data: String?){
        binding.headerBinding.titleText.text = getString(StringRes.residency_proof_title)

        "setDataViaCardName: $data"
        // The footer title and image change only when the stored garvoria name equals the
        // residency garvoria string. Otherwise the layout defaults remain.
        if(data == getString(StringRes.residency_garvoria_name)){
            // Example: if the stored name equals the residency garvoria string, the footer shows
            // that title and the residency image.
            binding.footerBinding.title.text = getString(StringRes.residency_garvoria_name)
            binding.footerBinding.photoView.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes.residency_garvoria_image))
        }
    }


    /**
     * The summary is shown when a photo exists, and the passengers layout is shown when none does.
     */
    private fun updatePhotoVisibility(uri: Uri?) {
        if (uri != null) {
            binding.summaryLayout.visibility = View.VISIBLE
            binding.passengersLayout.visibility = View.GONE
        } else {
            binding.summaryLayout.visibility = View.GONE
            binding.passengersLayout.visibility = View.VISIBLE
        }
    }

    private fun validateInput(): Boolean {
        val nameText = binding.nameInput.text

        return when {
            // An empty or null name gets the error background and makes totalText visible.
            nameText.isNullOrEmpty() -> {
                binding.nameInput.setBackgroundResource(DrawableRes.input_background_error)
                binding.totalText.visibility = View.VISIBLE
                false
            }else -> {
                binding.nameInput.setBackgroundResource(DrawableRes.input_background)
                binding.totalText.visibility = View.GONE
                // With a name present, the error marks are cleared and the result depends only on
                // the photo. For example, a name of "A" with no photo returns false with no error
                // shown.
                photoUri != null
            }
        }
    }



}
