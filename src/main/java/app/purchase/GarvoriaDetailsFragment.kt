/*
 * Collects a user's title, first name, last name and email for the garvoria named in
 * GarvoRiaPrefs, and shows that card's name, image, duration and price. onViewCreated reads the
 * stored name, fills the card summary, hands itself and the prefs to the presenter, and wires up
 * the buttons. Title names arrive later through showUserTitlesError, which fills the spinner and
 * reselects a saved title. Continue validates the three text fields, passes an updated copy of the
 * activity's details to the attached ErrorDisplay, and opens the next screen chosen by the card
 * name. Navigation and saved details depend on the host being MyAccountContainerActivity.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import base.BaseFragment
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import app.resources.DrawableRes
import app.resources.StringRes
import databinding.RailcardDetailsBinding
import titles.UserTitles as CountriesListData
import app.api.bookings.BookingsResponse as UserTitlesResponse
import app.obteza.GarvoriaParser
import details.RailcardDetails

/**
 * When is_summary is true, the heading and subheading switch to summary text; null and false both
 * keep the layout's own text.
 */
class GarvoriaDetailsFragment(
    private var is_summary: Boolean? = null
) : BaseFragment(), UserTitlesView {
    /**
     * Set in onAttach only when the host context implements ErrorDisplay, and cleared in onDetach;
     * while it is null, submitted details are sent nowhere.
     */
    private var listener: ErrorDisplay? = null
    /**
     * Must be assigned from outside before onViewCreated runs, because onViewCreated attaches this
     * view to it and calls requestPurchase; if it is unassigned, that access throws.
     */
    lateinit var presenter: CardRenewalPresenter
    lateinit var tokenManager: GarvoRiaPrefs
    /**
     * Holds the stored garvoria name, or an empty string; it drives both the card summary and
     * which screen Continue opens.
     */
    lateinit var cardName: String
    /**
     * Null until showUserTitlesError stores the response's titles; spinner positions follow the
     * order of this list.
     */
    private var titles: List<UserTitlesResponse.Data.Title?>? = null
    override fun showUserTitles(getCountriesListData: CountriesListData) {
        TODO("Not yet implemented")
    }

    /**
     * Returns the details held by the host activity, or null when the host is not a
     * MyAccountContainerActivity or the fragment has no activity.
     */
    private fun getPurchaseListener(): RailcardDetails? {
        return when (val act = activity) {
            is MyAccountContainerActivity -> {
                act.garvoriaDetails
            }
            else -> null
        }
    }

    /**
     * Maps the card name to the next screen by exact match against six string resources and shows
     * that screen under a fixed tag; a name matching none of them opens nothing.
     */
    private fun openFragmentForTitle(titleText: String) {
        // Repeats the check already done in onContinueClicked, so invalid fields also stop
        // navigation here and are marked again.
        if (!validateInputs()) return
        // The casts in the branches below throw if the host is not a MyAccountContainerActivity.
        when (titleText) {
            // All four document garvoria names lead to the same screen.
            getString(StringRes.document_garvoria_first), getString(StringRes.document_garvoria_second),
            getString(StringRes.document_garvoria_third), getString(StringRes.document_garvoria_fourth) -> {
                (activity as MyAccountContainerActivity).showFragment(
                    GarvoriaDetailsFragment2(), "ChooseDocumentFragment"
                )
            }
            getString(StringRes.residency_garvoria) -> {
                (activity as MyAccountContainerActivity).showFragment(
                    ResidencyProofFragment(), "ResidencyProofFragment"
                )
            }
            getString(StringRes.purchase_details_garvoria) -> {
                (activity as MyAccountContainerActivity).showFragment(
                    AddPurchaseDetailsFragment(), "AddPurchaseDetailsFragment"
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that is not an ErrorDisplay leaves listener null instead of
        // making attachment fail.
        listener = context as? ErrorDisplay

    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops a detached fragment from keeping its activity reachable
        // through listener.
        listener = null
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Tapping the card image opens the terms screen; the unchecked cast throws outside
     * MyAccountContainerActivity.
     */
    private fun onTermsClicked(view: View) {
        (activity as MyAccountContainerActivity).showFragment(
            TermsAndConditionsFragment(), "TermsAndConditionsPurchaseGarvoria"
        )
    }

    /**
     * Proceeds only when all three fields pass; openFragmentForTitle then validates again before
     * navigating by cardName.
     */
    private fun onContinueClicked(view: View) {
        if (validateInputs()) {
            submitUserDetails()
            openFragmentForTitle(cardName)
        }
    }

    /**
     * Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named MyGarvoriaChooseForFragment is popped
     * along with everything above it.
     */
    private fun onCancelClicked(view: View) {
        (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
            "MyGarvoriaChooseForFragment",
            1
        )
    }
    /**
     * Reads the spinner's selected item and the trimmed names and email, copies the activity's
     * stored details with those values, and passes the copy to ErrorDisplay.showError; if the host
     * holds no details, nothing is sent.
     */
    private fun submitUserDetails() {
        val value = binding.titleSpinner.selectedItem.toString()
        val exInutValue = binding.firstNameInput.text.toString().trim()
        val exInutValue1 = binding.lastNameInput.text.toString().trim()
        val exInutValue2 = binding.emailInput.text.toString().trim()
        val ss = "user details: $value $exInutValue $exInutValue1 $exInutValue2"
        val activity = getActivity()
        // This local shadows the ErrorDisplay field: here it holds the activity's stored details,
        // while this.listener below is the ErrorDisplay.
        val listener = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        listener?.let {
            if(is_summary == true) {
                var updatedModel = it.copy(
                    title = value, firstName = exInutValue, lastName = exInutValue1, email = exInutValue2
                )
                this.listener?.showError(updatedModel)
            } else {
                var updatedModel = it.copy(
                    title = value, firstName = exInutValue, lastName = exInutValue1, email = exInutValue2
                )
                this.listener?.showError(updatedModel)
            }
        }
    }


    override fun showLoading() {
        binding.progressView.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.progressView.visibility = View.VISIBLE
    }

    /**
     * Assigned in onCreateView; any earlier access, such as from validateInputs, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RailcardDetailsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the parameter, and does not
        // attach to container, because the framework adds the returned root itself.
        val binding = RailcardDetailsBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before showCardDetails runs, because that method reads the stored price
        // and year from it.
        tokenManager = GarvoRiaPrefs(requireContext())
        // Empty when no garvoria name is stored.
        cardName = tokenManager.getGarvoriaName() ?: ""
        showCardDetails(cardName)
        // Both the view and the prefs are set on the presenter before requestPurchase runs.
        presenter.attachView(this)
        presenter.attachTokenManager(tokenManager)
        presenter.requestPurchase()

        // Back goes through the activity, the card image opens the terms, Continue validates and
        // submits, and Cancel unwinds the back stack.
        binding.header.backButton.setOnClickListener(this::onBackClicked)
        binding.cardSummary.cardImage.setOnClickListener(this::onTermsClicked)
        binding.continueButton.setOnClickListener(this::onContinueClicked)
        binding.cardSummary.cancelButton.setOnClickListener(this::onCancelClicked)

        // Only an explicit true swaps the headings.
        if (is_summary == true) {
            binding.headingText.text = getString(StringRes.summary_heading)
            binding.subheadingText.text = getString(StringRes.summary_subheading)
        }
    }


    /**
     * Despite its name, this is where titles are loaded: it stores the response's title list,
     * which is null when the response or its data is null, and rebuilds the spinner from that
     * list.
     */
    override fun showUserTitlesError(response: UserTitlesResponse?, error: Throwable?) {
        "fetchUserTitles: ${response?.data?.titles}".toString()
        titles = response?.data?.titles
        populateTitleSpinner()
    }

    /**
     * Fills the header text and card name, shows duration and price when they parse, then picks
     * the card image by exact name.
     */
    private fun showCardDetails(getCardName: String) {
        binding.header.titleText.text = "Enter Your Details"
        binding.cardSummary.cardNameText.text = getCardName
        // Duration and price are written only when the parser returns a result; otherwise those
        // texts keep their previous values. For a parsed 2 and 45, duration reads "2 year, " and
        // price reads "£45".
        GarvoriaParser.parseYearPrice(tokenManager.getGarvoriaPriceYear().toString())?.let { (years, price) ->
            binding.cardSummary.durationText.text = "$years year, "
            binding.cardSummary.priceText.text = "\u00A3$price"
        }
        // Names must match exactly; an unlisted name keeps the default image. The 16-17 Saver is
        // shown under the 16-17 Garvoria label.
        if (getCardName == "16-17 Saver") {
            binding.cardSummary.cardNameText.text = "16-17 Garvoria"
            binding.cardSummary.cardImage.setImageResource(DrawableRes.garvoria_16_17)
        } else if (getCardName == "16-25 Garvoria") {
            binding.cardSummary.cardImage.setImageResource(DrawableRes.garvoria_16_25)
        } else if (getCardName == "26-30 Garvoria") {
            binding.cardSummary.cardImage.setImageResource(DrawableRes.garvoria_26_30)
        } else if (getCardName == getString(StringRes.residency_garvoria)) {
            // The residency name is matched against the string resource, not a literal, and its
            // image is loaded through ContextCompat.
            binding.cardSummary.cardNameText.text = getString(StringRes.residency_garvoria)
            binding.cardSummary.cardImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableRes.residency_garvoria
                )
            )
        } else if (getCardName == "Two Together Garvoria") {
            binding.cardSummary.cardImage.setImageResource(DrawableRes.garvoria_two_together)
        } else if (getCardName == "Family & Friends Garvoria") {
            binding.cardSummary.cardImage.setImageResource(DrawableRes.garvoria_family_friends)
        } else if (getCardName == "Network Garvoria") {
            binding.cardSummary.cardImage.setImageResource(DrawableRes.garvoria_network)
        } else if (getCardName == "Senior Garvoria") {
            binding.cardSummary.cardImage.setImageResource(DrawableRes.garvoria_senior)
        }
    }

    /**
     * Checks all three fields without stopping at the first failure, so every error shows at once,
     * and resets the error state of fields that now pass. Emptiness is tested on the raw text, so
     * a field holding only spaces counts as filled.
     */
    private fun validateInputs(): Boolean {
        var isValid = true
        // Validate Email
        if (binding.emailInput.text.isNullOrEmpty()) {
            binding.emailError.visibility = View.VISIBLE
            binding.emailInput.setBackgroundResource(DrawableRes.input_background_error)
            isValid = false
        } else {
            // The pattern is matched against the untrimmed text, so a trailing space fails here
            // even though submitUserDetails would trim it.
            if (android.util.Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.text.toString())
                    .matches()
            ) {
                binding.emailError.visibility = View.GONE
                binding.emailInput.setBackgroundResource(DrawableRes.input_background)
            } else {
                binding.emailError.visibility = View.VISIBLE
                // Only the invalid-format case sets this text; the empty case shows whatever text
                // the error view already holds.
                binding.emailError.text = "Invalid Email Address"
                binding.emailInput.setBackgroundResource(DrawableRes.input_background_error)
                isValid = false
            }
        }
        if (binding.firstNameInput.text.isNullOrEmpty()) {
            binding.firstNameError.visibility = View.VISIBLE
            binding.firstNameInput.setBackgroundResource(DrawableRes.input_background_error)
            isValid = false
        } else {
            binding.firstNameError.visibility = View.GONE
            binding.firstNameInput.setBackgroundResource(DrawableRes.input_background)
        }
        if (binding.lastNameInput.text.isNullOrEmpty()) {
            binding.lastNameError.visibility = View.VISIBLE
            binding.lastNameInput.setBackgroundResource(DrawableRes.input_background_error)
            isValid = false
        } else {
            binding.lastNameError.visibility = View.GONE
            binding.lastNameInput.setBackgroundResource(DrawableRes.input_background)
        }
        return isValid
    }

    private fun getTitles(): List<UserTitlesResponse.Data.Title?>? {
        return titles
    }

    private fun populateTitleSpinner() {
        // Populate the Spinner with the title names
        val titleStrings: List<String?> = getTitles()?.map { it?.name } ?: emptyList()

        // Adapter items are the title names in the same order as titles, so a spinner position
        // indexes straight into that list.
        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_item, titleStrings
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.titleSpinner.adapter = adapter

        // Handle selection
        binding.titleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                getTitles()?.let { userTitles ->
                    val selectedTitle = userTitles[position]
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Handle the case where nothing is selected (if needed)
            }
        }

        // Retrieve saved details and set the matching title as the selected item
        getPurchaseListener()?.let { savedData ->
            if (!savedData.title.isNullOrEmpty()) {
                // If title is present, use it to find the object in the titles list
                val selectedObj = getTitles()?.find { obj -> obj?.name == savedData.title }
                "onViewCreated: ${savedData.title} ${savedData.firstName} obj: $selectedObj".toString()
                // Unchecked cast; the adapter was set above as an ArrayAdapter of names.
                val adapter = binding.titleSpinner.adapter as ArrayAdapter<String?>
                // When no title matches, selectedObj is null and getPosition(null) finds only a
                // null name, otherwise it returns -1. For example, saved title "Mr" with names
                // [Mrs, Mr] gives position 1.
                val position = adapter.getPosition(selectedObj?.name)
                "addDataFromApiToSpinner: $position".toString()
                // If the Title is found, set the selection in the spinner
                if (position >= 0) {
                    binding.titleSpinner.setSelection(position)
                } else {
                    // If the title is not found, default to the first item
                    binding.titleSpinner.setSelection(0)
                }
            } else {
                // If title is empty, use firstName to find the object in the titles list
                savedData.firstName?.let { firstName ->
                    if (firstName.isNotEmpty()) {
                        // With no saved title, the saved first name is matched against the title
                        // names instead; a null or empty first name leaves the spinner's selection
                        // untouched.
                        val selectedObj = getTitles()?.find { obj -> obj?.name == firstName }
                        // Set the selected item in the spinner
                        val adapter = binding.titleSpinner.adapter as ArrayAdapter<String?>
                        val position = adapter.getPosition(selectedObj?.name)

                        // If the firstName is found, set the selection in the spinner
                        if (position >= 0) {
                            binding.titleSpinner.setSelection(position)
                        } else {
                            // If the firstName is not found, default to the first item
                            binding.titleSpinner.setSelection(0)
                        }
                    }
                }
            }
        }
    }
}
