/*
 * Declares what the registration presenter can ask of the form: fill in its choices, show and
 * clear field errors, show progress and the result, and open the terms and privacy links.
 */
package registration

import com.selridex.net.models.ErrorItem
import com.selridex.net.models.FGErrorCode
import errors.ErrorDetail

/**
 * What the registration presenter asks of the registration form.
 */
interface RegistrationView {
    /**
     * Gets the backend's title names only when the list is non-empty; otherwise showLoadingView is
     * called.
     */
    fun setTitleOptions(titles: List<String>)
    fun setupMonthYearPicker()
    fun showOptionalFields()
    fun showPreferences(preferenceOption: List<String>)

    fun clearErrors()
    fun scrollToFirstError()
    fun showTitleRequiredError()
    fun showFirstNameRequiredError()
    /**
     * Gets the first character outside letters, spaces, hyphens and apostrophes; for "Jo3" that is
     * "3".
     */
    fun showFirstNameCharacterError(character: String)
    /**
     * Gets a hyphen or apostrophe at the name's start or end; for "-Ann" that is "-".
     */
    fun showFirstNameFormatError(character: String)
    fun showFirstNameError(messageRes: Int)
    fun showLastNameRequiredError()
    fun showLastNameCharacterError(character: String)
    fun showLastNameFormatError(character: String)
    fun showLastNameError(messageRes: Int)
    fun showEmailErrors()
    fun showEmailInvalid()
    fun showEmailFormatError()
    fun showEmailInUse()
    fun showConfirmEmailError()
    fun showConfirmEmailMismatch()
    fun markMobileError()
    fun showMobileNumberError(messageRes: Int)
    fun showPhoneNumberValidation(phoneNumberValidation: PhoneNumberValidation)
    fun markPasswordError(characterError: Int)
    fun markPasswordRequiredError()
    fun markPasswordConfirmationError()
    /**
     * Called when a Nectar number is given that is not exactly 11 digits.
     */
    fun showCardNumberError()
    fun showNectarCardRequiredError()
    fun clearCardNumberError()
    fun showTermsError()
    fun hideTermsError()

    fun showProgress()
    fun hideProgress()
    fun hideKeyboard()
    fun showLoadingView()
    fun showErrorView()
    fun showSuccessView()
    fun hideContent()

    fun showErrors(errors: List<ErrorItem>)
    /**
     * Gets the codes FGErrorCode recognises from a failure's comma-separated list; with none,
     * showErrors gets its message.
     */
    fun showErrorCodes(errors: List<FGErrorCode>)
    fun showErrorDialog(messageRes: Int)
    fun showUnknownErrorDialog()
    fun showAlreadyRegistered()
    fun showVerificationFailed()
    fun onGarvoriaRegistered(success: Boolean, garvoriaRegisterResponse: ErrorDetail)

    fun openTermsLink()
    fun openPrivacyLink()

    /** What the retry button of the retry view does. */
    fun getRetryAction(): () -> Unit

    /** What closing the form after success does. */
    fun getDismissAction(): () -> Unit
}
