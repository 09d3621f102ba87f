/*
 * Drives the purchase step where the user fills in an identity form and crops one or two photos
 * for a garvoria card. Two crop launchers split the work: cropLauncherForRail sets the main photo
 * through onSecondCropResult, and cropLauncherForPhoto sets the second image through
 * onFirstCropResult. Both store their URIs in fields and pass an updated RailcardDetails copy
 * through saveDataToModel. The next button's text acts as shared state: until a crop succeeds,
 * pressing it opens a cropper. Once a crop succeeds, the text is customer_verification, and
 * pressing it validates the identity child fragment through updateIdentityVisibility and then
 * navigates. The garvoria name from GarvoRiaPrefs, read after onViewCreated, picks the cropper,
 * the instruction text and the next screen.
 */
package app.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import details.RailcardDetails
import app.crop.CropImageContractOptions
import base.BaseFragment
import app.obteza.GarvoriaParser
import app.utils.BarcodeGenerator
import app.utils.DimensConverter
import fu.viewBinding
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.R
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.selridex.myaccount.cropper.CropImageContract
import com.selridex.myaccount.cropper.CropImageOptions
import com.selridex.myaccount.cropper.CropImageView
import com.selridex.myaccount.databinding.FragmentAddPurchaseDetailsBinding
import com.selridex.myaccount.hologram.RailHoloViewForSmallScreen
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import app.purchase.EeaCodeFragment
import app.purchase.PhotoGuidelinesFragment
import app.purchase.AddGarvoriaDetailsFragment

/**
 * detailsType picks the identity sub-form in openFragmentForTitle: 0 gives PassportFragment, 1
 * DrivingLicenceFragment, 2 EeaCodeFragment, and any other value, null included, falls back to
 * PassportFragment.
 */
class AddPurchaseDetailsFragment(
    private val detailsType: Int? = 0
) : BaseFragment() {

    /**
     * Set in onAttach only when the host context implements ErrorDisplay; while null,
     * saveDataToModel does nothing.
     */
    private var callback: ErrorDisplay? = null
    /**
     * Held from onAttach when the context implements DetailsHost, an interface that declares no
     * members.
     */
    private var host: DetailsHost? = null

    private val binding by viewBinding(FragmentAddPurchaseDetailsBinding::bind)

    lateinit var viewModel: PurchaseGarvoriaPresenter

    /**
     * Gate for the image check in updateIdentityVisibility; only the two successful crop handlers
     * change it, and they set it to true.
     */
    private var hasCroppedImage: Boolean = false

    /**
     * Stays null until onViewCreated, so every garvoria-name comparison made before then is false.
     */
    private var garvoriaModel: GarvoRiaPrefs? = null

    /**
     * Request codes that onActivityResult matches to tell a gallery pick from a camera capture.
     */
    private val CAMERA_REQUEST_CODE = 101
    private val GALLERY_REQUEST_CODE = 102
    /**
     * URI of the main cropped photo; onFirstCropResult can also fill it from the account data.
     */
    private var photoUri: Uri? = null

    private var croppedImageUri: Uri? = null
    /**
     * Null until onViewCreated reads the account data or a main crop succeeds; it is always
     * compared with == true, so null acts like false.
     */
    private var photoSaved: Boolean? = null

    /**
     * The preview sections are made visible before the request code or result is checked, so they
     * show even on a cancelled or unmatched result. A gallery result without a data URI returns
     * after that step. A camera result reads the thumbnail bitmap from the "data" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        requireView().findViewById<View>(R.id.photo_preview_container).visibility = VISIBLE
        binding.retakeSection.visibility = VISIBLE
        binding.previewSection.visibility = VISIBLE
        // Handle the selected image
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedImageUri: Uri = data.data ?: return
            binding.card.photoImage.setImageURI(selectedImageUri)
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            val bitmap = extras?.get("data") as Bitmap
            // Now, 'bitmap' contains the captured image
            binding.card.photoImage.setImageBitmap(bitmap)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts.
     * launchOvalCropper is the only caller of launch, and every result goes to onFirstCropResult.
     */
    private val cropLauncherForPhoto =
        registerForActivityResult(CropImageContract()) { result ->
            onFirstCropResult(result)
        }


    /**
     * Handles the second image: it shows the crop in otherImage and marks an image as present. If
     * this fragment has no main photo yet, it restores one from the account data's photoUri so
     * that both URIs are saved together. On failure it only logs the error and changes no state.
     */
    private fun onFirstCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            croppedImageUri = result.uriContent // URI of the cropped image file

            val croppedImageFilePath = result.getUriFilePath(requireActivity(), true)

            Log.d("TAG", "croppedImageUriTwo: $croppedImageUri")
            Log.d("TAG", "croppedImageFilePath: $croppedImageFilePath")
            binding.uploadPrompt.visibility = GONE
            binding.card.root.visibility = VISIBLE
            binding.card.otherImage.visibility = VISIBLE
            binding.retakeSection.visibility = VISIBLE
            binding.previewSection.visibility = VISIBLE
            // Setting this text switches onNextClick from opening a cropper to validating and
            // navigating.
            binding.nextButton.text = getString(R.string.customer_verification)
            binding.guidelineText.visibility = GONE
            binding.guidelineButton.visibility = GONE

            binding.card.otherImage.setImageURI(croppedImageUri)
            hasCroppedImage = true

            getAccountData()?.let { data ->
                if (photoUri == null && !data.photoUri.isNullOrEmpty()) {
                    photoUri = Uri.parse(data.photoUri)
                    binding.card.photoImage.setImageURI(photoUri)
                }
            }

            // When photoUri is still null here, Kotlin's toString on a null value passes the text
            // "null" as the main photo.
            saveDataToModel(photoUri.toString(), croppedImageUri.toString())
        } else {
            // An error occurred. Check result.error
            val exception = result.error
            Log.d("TAG", "exception: ${exception?.message}")
        }
    }

    /**
     * Launched only from launchDefaultCropper; every result is handled by onSecondCropResult.
     */
    private val cropLauncherForRail =
        registerForActivityResult(CropImageContract()) { result ->
            onSecondCropResult(result)
        }

    /**
     * This handler sets the main photo and saves it with a null second image. The other-photo
     * button is shown only for the i_54_16 garvoria.
     */
    private fun onSecondCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            // The preview container is looked up by id on the root view, not through binding.
            val view = requireView().findViewById<View>(R.id.photo_preview_container)
            photoUri = result.uriContent // URI of the cropped image file
            val croppedImageFilePath = result.getUriFilePath(requireActivity(), true)

            Log.d("TAG", "croppedImageUri: $photoUri")
            Log.d("TAG", "croppedImageFilePath: $croppedImageFilePath")
            binding.uploadPrompt.visibility = GONE
            view.visibility = VISIBLE
            binding.retakeSection.visibility = VISIBLE
            binding.previewSection.visibility = VISIBLE
            binding.nextButton.text = getString(R.string.customer_verification)
            binding.guidelineText.visibility = GONE
            binding.guidelineButton.visibility = GONE

            // For the adult garvoria the card's document image becomes the driving licence
            // drawable; other names keep the current image.
            if (garvoriaModel?.getGarvoriaName() == getString(R.string.adult_garvoria)) {
                binding.card.documentImage.setImageResource(R.drawable.driving_licence_pic)
            } else if (garvoriaModel?.getGarvoriaName() == getString(R.string.i_54_16_garvoria)) {
            }
            binding.card.photoImage.setImageURI(photoUri)
            photoSaved = true
            hasCroppedImage = true
            // Passing null for the second URI means the saved copy holds no second image, even if
            // one was cropped earlier.
            saveDataToModel(photoUri.toString(), null)
            binding.uploadOtherPhotoButton.visibility =
                if (garvoriaModel?.getGarvoriaName() == getString(R.string.i_54_16_garvoria))
                    VISIBLE else GONE
        } else {
            // An error occurred. Check result.error
            val exception = result.error
            Log.d("TAG", "exception: ${exception?.message}")
        }
    }

    /**
     * Returns null when the fragment is detached or its activity is not a
     * MyAccountContainerActivity.
     */
    private fun getAccountData(): RailcardDetails? {
        return (activity as? MyAccountContainerActivity)?.garvoriaDetails
    }


    /**
     * Checks the child fragment in the identity container. The image-missing error is hidden
     * first, then the matching inline error. Invalid fields show the inline error and return false
     * before the image is checked, so at most one error shows. Valid fields without a cropped
     * image show imageMissingError and return false. Any other fragment, or none, returns true
     * without checking for an image.
     */
    private fun updateIdentityVisibility(): Boolean {
        binding.imageMissingError.visibility = GONE
        val containerView = binding.details.identityContainerView
        val fragment = childFragmentManager.findFragmentById(containerView.id)
        when (fragment) {
            is PassportFragment -> {
                val cta = fragment.view?.findViewById<TextView>(R.id.passport_input_error)
                cta?.visibility = GONE
                if (!fragment.highlightInvalidFields()) {
                    cta?.visibility = VISIBLE
                    return false
                } else if (!hasCroppedImage) {
                    binding.imageMissingError.visibility = VISIBLE

                    return false
                }
            }
            is DrivingLicenceFragment -> {
                val cta = fragment.view?.findViewById<TextView>(R.id.licence_input_error)
                cta?.visibility = GONE
                if (!fragment.isValid()) {
                    cta?.visibility = VISIBLE
                    return false
                } else if (!hasCroppedImage) {
                    binding.imageMissingError.visibility = VISIBLE

                    return false
                }
            }
            is EeaCodeFragment -> {
                val cta = fragment.view?.findViewById<TextView>(R.id.national_id_input_error)
                cta?.visibility = GONE
                if (!fragment.updateFieldBackgrounds()) {
                    cta?.visibility = VISIBLE
                    return false
                } else if (!hasCroppedImage) {
                    binding.imageMissingError.visibility = VISIBLE

                    return false
                }
            }
        }
        return true
    }

    /**
     * Replaces the identity container with a new child fragment holding an empty Bundle. Because
     * onResume calls this on each resume for the identity garvorias, the form is rebuilt each
     * time.
     */
    private fun openFragmentForTitle() {
        val fragment = when (detailsType) {
            0 -> PassportFragment()
            1 -> DrivingLicenceFragment()
            2 -> EeaCodeFragment()
            else -> {
                PassportFragment()
            }
        }
        val args = Bundle()
        fragment.arguments = args
        childFragmentManager.beginTransaction()
            .replace(binding.details.identityContainerView.id, fragment)
            .commit()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * POP_BACK_STACK_INCLUSIVE pops every entry above the "MyGarvoriaChooseForFragment" entry and
     * that entry too, returning to the screen before it.
     */
    private fun onGarvoriaChooseClick(view: View) {
        (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
            "MyGarvoriaChooseForFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Wired to the garvoria icon in onViewCreated; it opens the terms screen without replacing the
     * back stack handling of showFragment's false flag.
     */
    private fun onTermsClick(view: View) {
        (activity as MyAccountContainerActivity).showFragment(
            TermsAndConditionsFragment(), "TermsAndConditionsPurchaseGarvoria", false)
    }

    /**
     * The button text selects the mode. In validation mode, navigation happens only when
     * updateIdentityVisibility returns true. In crop mode, the i_54_16 garvoria with a saved photo
     * goes to the oval cropper and then onFirstCropResult. Every other case goes to the default
     * cropper and then onSecondCropResult.
     */
    private fun onNextClick(view: View) {
        if ((binding.nextButton.text.equals(getString(R.string.customer_verification)))) {
            if (updateIdentityVisibility()) {
                run {
                    // For the i_54_16 garvoria with a saved photo, the next screen depends on
                    // whether a second image exists. Without account data, nothing happens.
                    if (garvoriaModel?.getGarvoriaName() == getString(R.string.i_54_16_garvoria) && photoSaved == true) {
                        getAccountData()?.let { data ->
                            if (data.otherImageUri.isNullOrEmpty()) {
                                (activity as MyAccountContainerActivity).showFragment(
                                    GarvoriaDetailsFragment(true), "UserDetailsFragment", false
                                )
                            } else {
                                (activity as MyAccountContainerActivity).showFragment(
                                    AddGarvoriaDetailsFragment(), "AddressFragment", false
                                )
                            }
                        }

                    } else {
                        (activity as MyAccountContainerActivity).showFragment(
                            AddGarvoriaDetailsFragment(), "AddressFragment", false
                        )
                    }
                }
            }
        } else {
            // Example: an i_54_16 account that already has a main photo gets photoSaved true in
            // onViewCreated, so this branch crops the second image instead of replacing the main
            // one.
            if (garvoriaModel?.getGarvoriaName() == getString(R.string.i_54_16_garvoria) && photoSaved == true
            ) launchOvalCropper()
            else launchDefaultCropper()
        }
    }

    /**
     * Bound to uploadOtherPhotoButton in onViewCreated; it goes through cropLauncherForRail, so
     * the result replaces the main photo.
     */
    private fun onCancelClick(view: View) {
        launchDefaultCropper()
    }

    private fun onGuidelineClick(view: View) {
        (activity as MyAccountContainerActivity).showFragment(
            PhotoGuidelinesFragment(), "ImageGuideLine", false)
    }

    /**
     * Only inflates the layout; the viewBinding delegate binds to this root when binding is first
     * read.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentAddPurchaseDetailsBinding.inflate(inflater, container, false).root

    /**
     * Both interfaces are optional: a safe cast leaves each field null when the activity does not
     * implement it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? ErrorDisplay
        host = context as? DetailsHost
    }

    /**
     * Clearing callback means that a crop result arriving after detach saves nothing.
     */
    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    /**
     * BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting. The identity form is
     * rebuilt only for the four identity garvoria names.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume so that a brightness override set by another screen does not carry
        // over.
        resetBrightness()
        if ((garvoriaModel?.getGarvoriaName() == getString(R.string.identity_garvoria_first) ||
                    garvoriaModel?.getGarvoriaName() == getString(R.string.identity_garvoria_second) ||
                    garvoriaModel?.getGarvoriaName() == getString(R.string.identity_garvoria_third) ||
                    garvoriaModel?.getGarvoriaName() == getString(R.string.identity_garvoria_fourth))) {
            openFragmentForTitle()
        }
    }

    /**
     * garvoriaModel must be set before setupCardDetails, which reads the garvoria name and price
     * from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        garvoriaModel = GarvoRiaPrefs(requireContext())
        setupCardDetails()

        binding.toolbar.backButton.setOnClickListener { view1: View -> this.onBackClick(view1) }
        binding.garvoriaSummary.changeButton.setOnClickListener { view1: View -> this.onGarvoriaChooseClick(view1) }
        binding.garvoriaSummary.garvoriaIcon.setOnClickListener { view1: View -> this.onTermsClick(view1) }
        // photoSaved and the global isGarvoriaFlow are both true exactly when the account already
        // holds a main photo.
        getAccountData()?.let { data ->
            photoSaved = !data.photoUri.isNullOrEmpty()
            MyAccountContainerActivity.setGarvoriaFlag(
                !data.photoUri.isNullOrEmpty())
            // The account data's photo and other-image state decides this visibility; it also sets
            // photoSaved, which onNextClick uses to pick the cropper.
            if (!data.photoUri.isNullOrEmpty() || !data.otherImageUri.isNullOrEmpty()) {
                binding.card.otherImage.visibility = VISIBLE
                Log.d("TAG", "onViewCreated: ${data.photoUri} \nother: ${data.otherImageUri}")

            } else {
                binding.card.otherImage.visibility = GONE
            }
        }
        Log.d("TAG",
            "onViewCreated: ${garvoriaModel?.getGarvoriaName()} $photoSaved")
        if (garvoriaModel?.getGarvoriaName() == getString(R.string.i_54_16_garvoria) && photoSaved == true) {
            // For the i_54_16 garvoria with a saved photo, this instruction matches the
            // second-image crop that onNextClick will open.
            binding.photoInstructionText.text = getString(R.string.rail_continue)
        } else {
            binding.photoInstructionText.text = getString(R.string.photo_press)
        }
        binding.nextButton.setOnClickListener { view1: View -> this.onNextClick(view1) }
        // Runs after the account-data block, so otherImage always starts hidden; only
        // onFirstCropResult shows it again.
        binding.card.otherImage.visibility = GONE
        binding.uploadOtherPhotoButton.setOnClickListener { view1: View -> this.onCancelClick(view1) }
        binding.guidelineButton.setOnClickListener { view1: View -> this.onGuidelineClick(view1) }
        try {
            // The configured size is converted by DimensConverter and raised to a floor of 300.
            // Example: a converted 250 becomes 300, while 420 stays 420.
            val barcodeSize = resources.getInteger(R.integer.purchase_barcode_size)
            val dimens =
                300.coerceAtLeast(DimensConverter.convert(barcodeSize, requireContext()).toInt())
            val bitmap =
                BarcodeGenerator.generate("2024-11-11 14:00:00", BarcodeFormat.AZTEC, dimens, dimens, true)
            binding.card.barcodeImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
        }
    }

    /**
     * Implemented by a host activity to be stored in host on attach; it declares nothing to call.
     */
    interface DetailsHost {

    }

    /**
     * Does nothing when the fragment has no activity, because every step uses safe calls.
     */
    private fun resetBrightness() {
        val window = activity?.window
        val layoutParams = window?.attributes
        layoutParams?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        window?.attributes = layoutParams
    }

    /**
     * Sends an oval, rotatable crop request through cropLauncherForPhoto, so the result lands in
     * onFirstCropResult as the second image.
     */
    private fun launchOvalCropper() {
        val cropImageOptions =
            CropImageOptions(shape = CropImageView.CropShape.OVAL,
                guidelines = CropImageView.Guidelines.ON,
                showCropOverlay = true,
                showCropLabel = true,
                allowRotation = true)
        val oval = CropImageContractOptions(Uri.EMPTY, cropImageOptions)
        cropLauncherForPhoto.launch(oval)
    }

    /**
     * Same crop options as launchOvalCropper, but sent through cropLauncherForRail, so the result
     * lands in onSecondCropResult as the main photo.
     */
    private fun launchDefaultCropper() {
        val cropImageOptions =
            CropImageOptions(shape = CropImageView.CropShape.OVAL,
                guidelines = CropImageView.Guidelines.ON,
                showCropOverlay = true,
                showCropLabel = true,
                allowRotation = true)
        cropLauncherForRail.launch(
            CropImageContractOptions(
                Uri.EMPTY, cropImageOptions
            )
        )
    }

    companion object

    /**
     * Builds a RailcardDetails via copy with both URIs replaced and hands it to the callback's
     * showError. With no account data or no callback, nothing is sent.
     */
    private fun saveDataToModel(photoUri: String?, otherUri: String?) {
        Log.d("TAG", "saveDataToModel: photoUri:$photoUri \nother: $otherUri")
        val data = getAccountData()
        data?.copy(photoUri = photoUri, otherImageUri = otherUri)?.let {
            callback?.showError(it)
        }
    }

    /**
     * Fills the garvoria summary from GarvoRiaPrefs and hides the photo preview sections until a
     * crop or an activity result shows them.
     */
    private fun setupCardDetails() {
        binding.toolbar.title.text = "Enter Your Details"
        binding.garvoriaSummary.holoImage.setImageResource(R.drawable.mid_07_years_small_holo_view)

        // A null garvoriaPriceYear is passed to the parser as the text "null". When parsing yields
        // null, the duration and price text are left unchanged.
        val cardPrice = GarvoriaParser.parseYearPrice(
            garvoriaModel?.getGarvoriaPriceYear().toString()
        )
        Log.d("TAG", "setDataViaCardName: $cardPrice")

        // The pair is read as year then price. Example: a parse result of (1, 30) sets the
        // duration text to "1 year ," and the price text to "£ 30".
        if (cardPrice != null) {
            val year: Int = cardPrice.first
            val price: Int = cardPrice.second
            Log.d("TAG", "setDataViaCardName: $year, $price")
            binding.garvoriaSummary.durationText.text = "$year year ,"
            binding.garvoriaSummary.priceText.text = "£ $price"
        }
        view?.findViewById<View>(R.id.photo_preview_container)?.visibility = GONE
        binding.retakeSection.visibility = GONE
        binding.previewSection.visibility = GONE
        // The holo view is looked up lazily by id; if the layout has no such view, the reset and
        // colour steps are skipped.
        val holo by lazy { view?.findViewById<RailHoloViewForSmallScreen?>(R.id.rail_holo_view) }
        holo?.apply {
            holo?.reset()
            holo?.baseColor = Color.parseColor("#FF7400")
        }

        // mapGarvoriaName yields a display name and an icon resource; a null result leaves the
        // summary name and icon as they are.
        val details =
            GarvoriaParser.mapGarvoriaName(garvoriaModel?.getGarvoriaName())
        if (details != null) {
            val name = details.first
            val icon = details.second

            binding.garvoriaSummary.nameText.text = name
            binding.garvoriaSummary.garvoriaIcon.setImageResource(icon)
        }
    }
}
