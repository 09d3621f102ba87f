package registration

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import app.account.AccountRepository
import app.api.account.ListResponse
import app.resources.Result
import com.firsthulltrains.R
import com.selridex.net.models.ErrorItem
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import errors.ErrorDetail
import javax.inject.Inject
import javax.inject.Provider

/**
 * Checks the registration form and registers the customer through the account repository.
 * Every field error found is shown at once, then the form scrolls to the topmost one; only a
 * form without errors is sent.
 */
class RegistrationPresenter @Inject constructor(
    private val context: Context,
    private val repository: Provider<AccountRepository>
) {

    companion object {
        /** Letters (any alphabet), spaces, hyphens and apostrophes. */
        private val NAME_CHARACTER = Regex("[\\p{L} '\\-]")
        /** Characters a name may hold but not start or end with. */
        private const val NAME_EDGE_CHARACTERS = "-'"
        /** The digits after the Nectar card's printed prefix. */
        private val NECTAR_NUMBER = Regex("^\\d{11}$")
    }

    private var view: RegistrationView? = null
    private var registering = false
    /** Set when the form's view is new and its choices have not been filled in yet. */
    private var pendingSetup = false
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The contact channels the customer can agree to, in the order they are offered. */
    private val preferenceFactors: List<String>
        get() = listOf(R.string.registration_preference_email, R.string.registration_preference_sms,
                R.string.registration_preference_post, R.string.registration_preference_phone).map { context.getString(it) }

    /** Fills in a new form now if initialise came before the view was attached. */
    fun attachView(view: RegistrationView) {
        this.view = view
        if (pendingSetup) setUpForm(view)
    }

    fun detachView() {
        view = null
    }

    /**
     * Fills a newly created form's choices and shows its optional parts: at once if the view is
     * attached, else when it is.
     */
    fun initialise() {
        pendingSetup = true
        view?.let { setUpForm(it) }
    }

    private fun setUpForm(view: RegistrationView) {
        pendingSetup = false
        view.showOptionalFields()
        view.setupMonthYearPicker()
        view.showPreferences(preferenceFactors)
        // The titles offered are the backend's (train/customer/GetTitles); without them the retry
        // view offers to load the form again.
        repository.get().fetchBookings { result ->
            val titles = if (result is Result.Success) result.data.data?.titles?.mapNotNull { it.name } else null
            mainHandler.post {
                if (titles.isNullOrEmpty()) this.view?.showLoadingView() else this.view?.setTitleOptions(titles)
            }
        }
    }

    fun reload() {
        view?.clearErrors()
        initialise()
    }

    fun onRetryClicked() {
        reload()
    }

    fun onTermsAndConditionsClicked() {
        view?.openTermsLink()
    }

    fun onPrivacyPolicyClicked() {
        view?.openPrivacyLink()
    }

    fun onAgreeTermsChanged(agreed: Boolean) {
        if (agreed) view?.hideTermsError()
    }

    fun onNectarCardNumberChanged() {
        view?.clearCardNumberError()
    }

    fun onMobileNumberFocusChanged(number: String) {
        view?.showPhoneNumberValidation(PhoneNumberValidation.of(number))
    }

    /** Shows the number's rule checklist and returns whether the number is a valid UK mobile. */
    fun validatePhoneNumber(number: String): Boolean {
        val validation = PhoneNumberValidation.of(number)
        view?.showPhoneNumberValidation(validation)
        return validation.isValid
    }

    fun register(
        title: String,
        firstName: String,
        lastName: String,
        emailAddress: String,
        confirmedEmailAddress: String,
        mobileNumber: String,
        preferenceSource: String,
        factors: List<String>?,
        includeNewsLetters: Boolean,
        includeAnySelection: Boolean,
        beansNectarCard: String,
        tcCb: Boolean,
        isMobileValid: Boolean,
        date: String
    ) {
        val view = view ?: return
        if (registering) return
        view.clearErrors()
        view.clearCardNumberError()
        var valid = true
        if (title.isBlank()) {
            view.showTitleRequiredError()
            valid = false
        }
        valid = checkName(firstName, view::showFirstNameRequiredError, view::showFirstNameCharacterError,
                view::showFirstNameFormatError) && valid
        valid = checkName(lastName, view::showLastNameRequiredError, view::showLastNameCharacterError,
                view::showLastNameFormatError) && valid
        when {
            emailAddress.isEmpty() -> {
                view.showEmailErrors()
                valid = false
            }
            !Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches() -> {
                view.showEmailFormatError()
                valid = false
            }
            confirmedEmailAddress.isEmpty() -> {
                view.showConfirmEmailError()
                valid = false
            }
            !emailAddress.equals(confirmedEmailAddress, ignoreCase = true) -> {
                view.showConfirmEmailMismatch()
                valid = false
            }
        }
        if (!isMobileValid) {
            view.markMobileError()
            view.showMobileNumberError(R.string.registration_invalid_mobile)
            valid = false
        }
        if (beansNectarCard.isNotEmpty() && !NECTAR_NUMBER.matches(beansNectarCard)) {
            view.showCardNumberError()
            valid = false
        }
        if (!tcCb) {
            view.showTermsError()
            valid = false
        }
        if (!valid) {
            view.scrollToFirstError()
            return
        }

        val options = ArrayList<Pair<Int, String>>()
        if (includeNewsLetters) options.add(Pair(0, preferenceSource))
        if (includeAnySelection) {
            val all = preferenceFactors
            factors.orEmpty().forEach { options.add(Pair(all.indexOf(it) + 1, it)) }
        }
        registering = true
        view.hideKeyboard()
        view.showProgress()
        // The form has no password field: the customer sets one from the verification email.
        repository.get().register(title, firstName, lastName, emailAddress, mobileNumber, "",
                beansNectarCard, options, date) { result ->
            // Once signed in, the customer's details (id, names) are loaded before the form says so.
            if (result is Result.Success<*>) repository.get().fetchProfile { registered(result) } else registered(result)
        }
    }

    /** Shows the registration's result; the answer may come on a network thread. */
    private fun registered(result: Result<*>) = mainHandler.post {
        registering = false
        this.view?.let { current ->
            current.hideProgress()
            when (result) {
                // Registered, though a Nectar card given may have been refused (NECTAR_0001).
                is Result.Success<*> -> current.onGarvoriaRegistered(true,
                        ErrorDetail((result.data as? ListResponse)?.errors?.firstOrNull()?.code))
                is Result.Failure -> showFailure(current, result.error)
            }
        }
    }

    private fun showFailure(view: RegistrationView, error: Throwable) {
        if (error !is UserFriendlyException) {
            view.showUnknownErrorDialog()
            return
        }
        val codes = error.errorCodesString().split(",").mapNotNull { code -> FGErrorCode.fromCode(code.trim()) }
        if (codes.isNotEmpty()) {
            view.showErrorCodes(codes)
        } else {
            view.showErrors(listOf(ErrorItem(errorDesc = error.message)))
        }
    }

    /** Shows the first problem with name, if any, and returns whether it has none. */
    private fun checkName(
        name: String,
        showRequired: () -> Unit,
        showCharacter: (String) -> Unit,
        showFormat: (String) -> Unit
    ): Boolean {
        if (name.isEmpty()) {
            showRequired()
            return false
        }
        val bad = name.firstOrNull { !NAME_CHARACTER.matches(it.toString()) }
        if (bad != null) {
            showCharacter(bad.toString())
            return false
        }
        val edge = listOf(name.first(), name.last()).firstOrNull { it in NAME_EDGE_CHARACTERS }
        if (edge != null) {
            showFormat(edge.toString())
            return false
        }
        return true
    }
}
