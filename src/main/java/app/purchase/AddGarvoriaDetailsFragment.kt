/*
 * Collects the user's details for a new garvoria and hands the updated details onward before
 * moving to the next screen. When the view is created, the fragment reads the stored name, price
 * and access token from GarvoRiaPrefs, fills the garvoria card and asks the presenter to load
 * data. The presenter then calls back through UserTitlesView, and showUserTitles fills the country
 * spinner. On Continue, all three text fields are checked. If they pass, a copy of the activity's
 * garvoriaDetails carrying the entered values goes to the host's ErrorDisplay, and the next
 * fragment is shown.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bindings.FragmentAddGarvoriaDetailsBinding
import titles.UserTitles as CountriesListData
import app.countries.GarvoriaOption
import app.api.bookings.BookingsResponse as UserTitlesError
import base.BaseFragment
import app.obteza.GarvoriaParser
import app.braroza.ui.GarvoriaSpinnerAdapter
import app.resources.DrawableRes
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs

/**
 * Add garvoria details screen where the user enters their details for a new garvoria
 */
class AddGarvoriaDetailsFragment : BaseFragment(),  UserTitlesView {

    /**
     * Never assigned in this class, so it must be set before onViewCreated runs or the first call
     * on it throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CardRenewalPresenter
    
    // View binding for accessing UI components without findViewById
    private  lateinit var binding: FragmentAddGarvoriaDetailsBinding
    // Receives the updated garvoria details
    private var navigationListener: ErrorDisplay?=null

    /**
     * Assigned in onViewCreated and read by populateGarvoriaInfo, so neither may run before the
     * other's setup.
     */
    lateinit var tokenManager: GarvoRiaPrefs

    // Countries shown in the country spinner
    private var countries= ArrayList<GarvoriaOption>()

    /**
     * Nothing is saved or shown unless every required field passes; a failed check leaves the user
     * on this screen with the error labels visible.
     */
    private fun onContinueClicked(view: View) {
        if(validateInput()){
            saveDataToModel()
            (activity as MyAccountContainerActivity).showFragment(
                fragment = CountriesListFragment(),
                tag = "ReviewAndPayFragment"
            )
        }
    }

    /**
     * The new values are stored on a copy, so the activity's own garvoriaDetails object is not
     * changed here. The copy reaches the rest of the app only through navigationListener.
     */
    private fun saveDataToModel() {
        // Get the text from each input field
        val age = binding.ageInput.text.toString()
        val mobile = binding.mobileInput.text.toString()
        val ageFreeText = binding.ageTextInput.text.toString()
        val country=binding.countrySpinner.selectedItem.toString()

        val containerActivity = activity as? MyAccountContainerActivity
        // When the host is not a MyAccountContainerActivity or holds no details, the entered
        // values are dropped without notice.
        val details = containerActivity?.garvoriaDetails
        if (details != null) {
            val newData = details.copy(age = age, mobileNumber=mobile,ageText=ageFreeText,country= country)
            navigationListener?.showError(newData)
        }
    }


    /**
     * The price line is filled only if the parser returns a pair. For example, a parsed pair of 1
     * and 30 shows "1 year ," and "£30"; a null result leaves both texts as laid out.
     */
    private fun populateGarvoriaInfo(displayName: String) {

        // Parse and display duration and price
        val result = GarvoriaParser.parseYearPrice(tokenManager.getGarvoriaPriceYear().toString())
        if (result != null) {
            val (years, price) = result
            binding.garvoriaCard.yearText.setText("$years year ,")
            binding.garvoriaCard.priceText.setText("£$price")
        }

        // Set screen title and garvoria information
        binding.toolbarLayout.titleText.setText("Enter Your Details")
        binding.garvoriaCard.cardBackground.setImageResource(DrawableRes.garvoriaCardBackground)
        binding.garvoriaCard.garvoriaNameText.setText(displayName)

        binding.toolbarLayout.backButton.setOnClickListener {
            onBackClicked(it)
        }

        // When the parser knows the name, its display name and icon replace the raw name set just
        // above; otherwise the raw name stays and the icon is left unchanged.
        val nameAndIcon = GarvoriaParser.mapGarvoriaName(displayName)
        if (nameAndIcon != null) {
            val (displayName, drawable) = nameAndIcon
            binding.garvoriaCard.garvoriaNameText.text = displayName
            binding.garvoriaCard.garvoriaIcon.setImageResource(drawable)
        }

    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Each field is checked without stopping at the first failure, so every empty field shows its
     * error at once. A field that is now filled has its earlier error hidden again.
     */
    private fun validateInput(): Boolean {
        var isValid = true
            if (binding.ageInput.text.isNullOrEmpty()) {
                binding.ageError.visibility = View.VISIBLE
                isValid = false
            }else{
                binding.ageError.visibility = View.GONE
            }
            if (binding.mobileInput.text.isNullOrEmpty()) {
                binding.mobileError.visibility = View.VISIBLE
                isValid = false
            }else{
                binding.mobileError.visibility = View.GONE
            }
            if (binding.ageTextInput.text.isNullOrEmpty()) {
                binding.ageTextError.visibility = View.VISIBLE
                isValid = false
            }else{
                binding.ageTextError.visibility = View.GONE
            }
        return isValid
    }

    /**
     * The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is popped
     * together with everything above it.
     */
    private fun onChooseGarvoriaClicked(view: View) {
        // Pop back to garvoria selection screen
        (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
            "MyGarvoriaChooseForFragment",
            1
        )
    }

    private fun onTermsClicked(view: View) {
        // Show terms and conditions
        (activity as MyAccountContainerActivity).showFragment(
            fragment = TermsAndConditionsFragment(),
            tag = "TermsAndConditionsPurchaseGarvoria"
        )
    }



    override fun showUserTitlesError(error: UserTitlesError?, exception: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.GONE

    }

    /**
     * The presenter's list is copied into a new ArrayList, and the spinner adapter is built over
     * that copy; requireContext throws if the fragment is already detached.
     */
    override fun showUserTitles(getCountriesListData: CountriesListData) {
        countries = ArrayList(getCountriesListData.countries)

        binding.countrySpinner.adapter = GarvoriaSpinnerAdapter(requireContext(), countries)

    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.VISIBLE

    }

    // Lifecycle methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement ErrorDisplay, and then saveDataToModel has
        // nowhere to send its result.
        navigationListener = context as? ErrorDisplay
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        binding = FragmentAddGarvoriaDetailsBinding.inflate(layoutInflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a detached fragment keeps no reference to its host.
        navigationListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // tokenManager has to be set here before populateGarvoriaInfo, which reads the stored
        // price from it.
        tokenManager = GarvoRiaPrefs.getInstance(requireContext())
        val token = tokenManager.getAccessTokenPurchaseGarvoria()
        val garvoRiaName = tokenManager.getGarvoriaName()


        // Populate garvoria information
        populateGarvoriaInfo(garvoRiaName ?: "")

        // The view and token manager are attached before the request, so the presenter can use
        // both when it answers.
        presenter.attachView(this)
        presenter.attachTokenManager(tokenManager)
        presenter.requestPurchaseWithToken(token.toString())


        // Set up click listeners
        binding.garvoriaCard.changeButton.setOnClickListener {
            onChooseGarvoriaClicked(it)
        }

        // Tapping the garvoria icon opens the terms screen.
        binding.garvoriaCard.garvoriaIcon.setOnClickListener {
            onTermsClicked(it)
        }

        binding.continueButton.setOnClickListener {
            onContinueClicked(it)
        }
    }
}
