/*
 * Runs the registration screen: it collects title, names, email, mobile number, an optional date,
 * terms consent and an optional card number, hands them to the injected presenter, and shows the
 * presenter's results through the RegistrationView callbacks. Each field error is set on its input
 * layout, and its vertical position is recorded in scrollOffsetY, so that a later
 * scrollToFirstError call scrolls to the smallest recorded position and then resets the marker.
 * Clicks on register, terms, privacy and retry become RxJava streams in onStart, each letting
 * through at most one click per two seconds; onStop detaches the presenter and disposes those
 * streams. A contentFlipper switches between the retry, message and preferences panels, and the
 * final outcome goes to the host activity when it implements RegistrationListener.
 */
package registration

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import base.BaseFragment

import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import app.bindings.FragmentRegistrationBinding
import com.selridex.net.models.ErrorItem
import com.selridex.net.models.FGErrorCode

import util.IntentUtils
import common.KeyboardHelper
import app.utils.ThemeAttrs
import common.safeLet
import core.R as CoreR
import dialogs.DialogHelper
import dialogs.KeyboardUtils
import dialogs.MonthYearPickerDialog
import errors.ErrorDetail
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import login.LoginNavigator
import marketing.RegistrationState
import app.resources.AppConfig
import myaccount.R
import preferences.PreferenceOptionsDialog
import fu.viewBinding as viewBindings

class RegistrationFragment : BaseFragment(), RegistrationView {

    companion object {
        /**
         * Takes no arguments, so all setup comes from injection and the presenter's callbacks.
         */
        fun create(): RegistrationFragment = RegistrationFragment()
    }

    /**
     * The lateinit fields below throw UninitializedPropertyAccessException if read before
     * injection; onViewCreated already calls presenter.initialise, so injection has to happen
     * before the view is created.
     */
    @Inject lateinit var presenter: RegistrationPresenter
    @Inject lateinit var config: AppConfig
    @Inject lateinit var loginParent: LoginNavigator

    /**
     * Set only by showPreferenceOptions. While it is null, submitFromTimer sends factors as null
     * and includeAnySelection as false.
     */
    private var preferenceDialog: PreferenceOptionsDialog? = null
    /**
     * Assigned in onAttach only when the host implements RegistrationListener; otherwise every
     * completion call below does nothing because of the safe call.
     */
    private var listener: RegistrationListener? = null
    /**
     * Holds the four click subscriptions made in onStart. clear() in onStop disposes them but
     * keeps the container usable, so the next onStart can add new ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * Added as a child fragment in onViewCreated, fed name and email changes by the text watchers,
     * and read at submission for the preference source and the newsletter opt-in.
     */
    private val registrationState = RegistrationState.get(RegistrationState.Source.REGISTER)
    /**
     * Binds lazily to the root inflated in onCreateView, so it can only be used while the
     * fragment's view exists.
     */
    private val binding by viewBindings(FragmentRegistrationBinding::bind)
    /**
     * Float.MAX_VALUE means that no error has been recorded. Errors recorded at y=480 and y=120
     * leave 120. If nothing was recorded, toInt() in scrollToFirstError turns the sentinel into
     * Int.MAX_VALUE.
     */
    private var scrollOffsetY = Float.MAX_VALUE

    /**
     * One message is returned as plain text. Several messages each get a BulletSpan with a
     * 20-pixel gap and a newline, so ["A", "B"] gives two bulleted lines, "A" and "B". An empty
     * list goes to the bullet branch, appends nothing and returns an empty builder.
     */
    private fun buildErrorMessage(errorStrings: List<String>): SpannableStringBuilder {
        val summary = SpannableStringBuilder()
        if (errorStrings.size == 1) {
            summary.append(errorStrings.first())
        } else {
            errorStrings.forEach {
                val errorBulletPoint = SpannableString("$it\n")
                errorBulletPoint.setSpan(BulletSpan(20), 0, errorBulletPoint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                summary.append(errorBulletPoint)
            }
            // Drop the trailing line break of the last bullet
            if (summary.isNotEmpty()) {
                // Removes the final newline, so the dialog has no blank line after the last
                // bullet.
                summary.delete(summary.length - 1, summary.length)
            }
        }
        return summary
    }

    /**
     * replace() drops any dialog already in preference_container, and the field is then pointed at
     * the new one, so submission always reads the most recent dialog. commit() is asynchronous, so
     * the dialog is attached later.
     */
    private fun showPreferenceOptions(factors: List<String>) {
        val dialog = PreferenceOptionsDialog.newInstance(
                factors,
                getString(R.string.select_all),
                getString(R.string.deselect_all))
        childFragmentManager.beginTransaction()
                .replace(R.id.preference_container, dialog)
                .commit()
        preferenceDialog = dialog
    }

    /**
     * A space is replaced by the register_error_space text; any other character is put into the
     * message unchanged.
     */
    private fun errorTextFor(character: String): String {
        return if (character == " ") getString(R.string.register_error_space) else character
    }

    /**
     * The dialog is shown through the parent fragment's childFragmentManager.
     * requireParentFragment throws IllegalStateException when this fragment has no parent
     * fragment.
     */
    private fun showMonthYearPicker(view: View) {
        val dialog = MonthYearPickerDialog()
        dialog.setListTitle(R.string.expiry_date)
        dialog.setListener { picker, year, month, dayOfMonth -> onDateSet(picker, year, month, dayOfMonth) }
        dialog.show(requireParentFragment().childFragmentManager, "MonthYearPickerDialog")
    }

    private fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // %d gives no zero padding, so a single-digit month stays one digit. This text is what
        // submitFromTimer sends as the date.
        binding.date.text = String.format("%d/%d", month, year)
    }

    private fun onLoginRequested() {
        loginParent.openLogin()
    }

    private fun onDialogOk() {
        listener?.didCompleteRegistration(true)
    }

    private fun scrollToErrorTop() {
        // Scrolls to the top of the form itself. It is used after the unknown-error dialog is
        // dismissed, not to find the first error.
        binding.scroll.smoothScrollTo(0, binding.registrationForm.y.toInt())
    }

    /**
     * Shows the nested card section, gives its title a string formatted with fixed arguments, and
     * notifies the presenter after every edit of the card number so it can re-check the number.
     */
    private fun setupNestedNectarCard() {
        with(binding) {
            nestedNectarCard.root.visibility = View.VISIBLE
            // The two format arguments are passed as they stand to the resource string.
            nestedNectarCard.title.text = getString(R.string.nectar_card_with_beans, 98263000, "-")
            nestedNectarCard.nestedNectarEditText.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(editable: Editable?) {
                    presenter.onNectarCardNumberChanged()
                }

                override fun beforeTextChanged(chars: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {}

            })
        }
    }

    private fun showNectarHint() {
        binding.cardHint.apply {
            visibility = View.VISIBLE
            text = getString(R.string.add_nectar_card)
        }
    }

    /**
     * Builds the prefix, a space, the underlined link text and two spaces. The arrow image covers
     * the last space, and the link colour runs from the first space to the end. With the prefix
     * "P" and the link "Terms": underline 2..7, arrow 8..9, colour 1..9. It returns null while the
     * fragment has no context.
     */
    private fun buildLinkText(endTextId: Int): SpannableStringBuilder? {
        val context = context ?: return null
        val text = SpannableStringBuilder(getString(R.string.marketing_prefix))

        val linkColor = ContextCompat.getColor(context, CoreR.color.buttonTextColor)
        val colorSpan = ForegroundColorSpan(linkColor)
        val colorStart = text.length
        text.append(" ")

        val short = UnderlineSpan()
        val underlineStart = text.length
        text.append(getString(endTextId))
        text.setSpan(short, underlineStart, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        text.append("  ")
        val arrow = ThemeAttrs.loadIcon(context, R.drawable.ic_arrow_forward, CoreR.color.buttonTextColor)
        val arrowSpan = ImageSpan(arrow)
        // The ImageSpan covers exactly one character, the second trailing space, which the arrow
        // icon then draws over.
        text.setSpan(arrowSpan, text.length-1, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        text.setSpan(colorSpan, colorStart, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun recordErrorPosition(view: View) {
        // view.y is measured within the view's parent. Taking the minimum keeps the position of
        // the highest error so far.
        scrollOffsetY = min(scrollOffsetY, view.y)
    }

    /**
     * The field is tinted red only when the number is invalid, the field is unfocused and it is
     * not empty. In every other case the tint is cleared, so a field that is empty or being edited
     * shows no warning.
     */
    private fun updatePhoneFieldTint(phoneCheckList: PhoneNumberValidation) {
        if (!phoneCheckList.isValid && !binding.mobileNumberEditText.isFocused && binding.mobileNumberEditText.text.toString().isNotEmpty()) {
            context?.let {
                // mutate() gives this background its own drawable state, so the colour filter does
                // not reach other views that share the drawable.
                binding.mobileNumberEditText.background.mutate().setColorFilter(
                        ContextCompat.getColor(it, CoreR.color.warningRedColor), PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            DrawableCompat.clearColorFilter(binding.mobileNumberEditText.background)
        }
    }

    /**
     * A valid rule uses the neutral colour. An invalid rule uses the title colour while the phone
     * field is focused or empty. Only an invalid rule with the field unfocused and non-empty turns
     * warning red.
     */
    private fun updateRuleTextColor(view: TextView, hasFocus: Boolean, isValid: Boolean) {
        view.setTextColor(
                ContextCompat.getColor(
                        view.context,
                        if (isValid) CoreR.color.neutralColor
                        else if (!isValid && (hasFocus || binding.mobileNumberEditText.text.toString().isEmpty())) CoreR.color.titleTextColor
                        else CoreR.color.warningRedColor
                )
        )
    }

    /**
     * An empty number counts as valid here; any other value is judged by the presenter.
     */
    private fun isPhoneValid() = when {
        binding.mobileNumberEditText.text.toString().isEmpty() -> true
        else -> presenter.validatePhoneNumber(binding.mobileNumberEditText.text.toString())
    }

    /**
     * Like the other show methods, this sets the message on the layout and records the layout's
     * position so that scrollToFirstError can reach it.
     */
    override fun showFirstNameCharacterError(character: String) {
        binding.firstNameInputLayout.error = getString(R.string.invalid_characters_in_first_name, errorTextFor(character))
        recordErrorPosition(binding.firstNameInputLayout)
    }

    override fun showLastNameCharacterError(character: String) {
        binding.lastNameInputLayout.error = getString(R.string.invalid_characters_in_last_name, errorTextFor(character))
        recordErrorPosition(binding.lastNameInputLayout)
    }

    override fun showEmailErrors() {
        binding.emailInputLayout.error = getString(R.string.missing_email)
        binding.confirmEmailInputLayout.error = getString(R.string.missing_email)
        // Both email layouts are recorded, and the minimum keeps whichever one sits higher.
        recordErrorPosition(binding.emailInputLayout)
        recordErrorPosition(binding.confirmEmailInputLayout)
    }

    override fun showEmailInvalid() {
        binding.emailInputLayout.error = getString(CoreR.string.invalid_email)
        recordErrorPosition(binding.emailInputLayout)
    }

    override fun onGarvoriaRegistered(success: Boolean, garvoriaRegisterResponse: ErrorDetail) {
        // Only an explicit true follows the add-card path. It reports completion as successful
        // regardless of the success flag and then opens the garvoria screen.
        if (GarvoRiaPrefs.getInstance(requireContext()).getAddCardBool() == true) {
            listener?.didCompleteRegistration(true)
            startActivity(Intent(requireContext(), AddGarvoRiaViewssActivity::class.java))
        }  else { listener?.didCompleteRegistration(success, garvoriaRegisterResponse) }
    }

    /**
     * Makes both the flipper and the retry panel visible and flips to the retry panel.
     */
    override fun showSuccessView() {
        binding.contentFlipper.visibility = VISIBLE
        binding.retryLayout.root.visibility = VISIBLE
        binding.contentFlipper.displayedChild = binding.contentFlipper.indexOfChild(binding.retryLayout.root)
    }

    /**
     * Entries without errorDesc are dropped. If none have one, the dialog shows the title with an
     * empty message. Because the dialog is not cancelable, only OK closes it.
     */
    override fun showErrors(errors: List<ErrorItem>) {
        context?.let {
            DialogHelper.withoutActions(it)
                    .setTitle(R.string.title_unable_to_proceed)
                    .setMessage(buildErrorMessage(errors.mapNotNull { it.errorDesc }))
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(false)
                    .show()
        }
    }

    override fun showLastNameFormatError(character: String) {
        binding.lastNameInputLayout.error = getString(R.string.invalid_format_in_last_name, errorTextFor(character))
        recordErrorPosition(binding.lastNameInputLayout)
    }

    /**
     * Moves focus to focusHolder before scrolling, then resets the marker so the next validation
     * round starts from no recorded error.
     */
    override fun scrollToFirstError() {
        binding.focusHolder.requestFocus()
        binding.scroll.smoothScrollTo(0, scrollOffsetY.toInt())
        scrollOffsetY = Float.MAX_VALUE
    }

    override fun showFirstNameFormatError(character: String) {
        binding.firstNameInputLayout.error = getString(R.string.invalid_format_in_first_name, errorTextFor(character))
        recordErrorPosition(binding.firstNameInputLayout)
    }

    override fun markMobileError() {
        recordErrorPosition(binding.mobileNumberInputLayout)
    }

    override fun showErrorView() {
        with(binding) {
            contentFlipper.visibility = VISIBLE
            // Flips to the message panel. Unlike showSuccessView, it does not change the panel's
            // own visibility.
            contentFlipper.displayedChild = contentFlipper.indexOfChild(messageLayout.root)
        }
    }

    override fun showCardNumberError() {
        // These three card-number methods set or clear only the message. They record no position,
        // so card errors do not affect scrollToFirstError.
        binding.nestedNectarCard.cardNumberInputLayout.error = getString(R.string.invalid_nectar_card_number)
    }

    override fun showNectarCardRequiredError() {
        binding.nestedNectarCard.cardNumberInputLayout.error = getString(R.string.nectar_card_number_error)
    }

    override fun clearCardNumberError() {
        binding.nestedNectarCard.cardNumberInputLayout.error = null
    }

    /**
     * Clears six field errors and hides the terms error. Card-number errors are cleared separately
     * by clearCardNumberError.
     */
    override fun clearErrors() {
        with(binding) {
            titleInputLayout.error = null
            firstNameInputLayout.error = null
            lastNameInputLayout.error = null
            mobileNumberInputLayout.error = null
            emailInputLayout.error = null
            confirmEmailInputLayout.error = null
            termsAndConditionsErrorTextView.visibility = GONE
        }
    }

    /**
     * The three password marks set no text here. They only record the validation container's
     * position for scrolling.
     */
    override fun markPasswordError(characterError: Int) {
        recordErrorPosition(binding.passwordValidationContainer)
    }

    override fun markPasswordRequiredError() {
        recordErrorPosition(binding.passwordValidationContainer)
    }

    override fun markPasswordConfirmationError() {
        recordErrorPosition(binding.passwordValidationContainer)
    }

    /**
     * A null URL leaves the click with no effect; the same holds for the privacy link below.
     */
    override fun openTermsLink() {
        config.termsUrl?.let { IntentUtils.viewWebPage(this, it) }
    }

    override fun openPrivacyLink() {
        config.privacyPolicyUrl?.let { IntentUtils.viewWebPage(this, it) }
    }

    /**
     * Pressing OK scrolls back to the top of the form.
     */
    override fun showUnknownErrorDialog() {
        context?.let {
            DialogHelper.withoutActions(it)
                    .setMessage(R.string.unable_to_register)
                    .setPositiveButton(android.R.string.ok) { _, _ -> scrollToErrorTop() }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Does nothing when the fragment is not added, so the presenter is never asked to reload for a
     * detached screen.
     */
    fun reload() {
        if (!isAdded) {
            return
        }
        presenter.reload()
    }

    override fun showLastNameError(messageRes: Int) {
        binding.lastNameInputLayout.error = getString(messageRes)
        recordErrorPosition(binding.lastNameInputLayout)
    }

    override fun showFirstNameError(messageRes: Int) {
        binding.firstNameInputLayout.error = getString(messageRes)
        recordErrorPosition(binding.firstNameInputLayout)
    }

    override fun showFirstNameRequiredError() {
        binding.firstNameInputLayout.error = getString(R.string.missing_first_name)
        recordErrorPosition(binding.firstNameInputLayout)
    }

    override fun showMobileNumberError(messageRes: Int) {
        binding.mobileNumberInputLayout.error = getString(messageRes)
        recordErrorPosition(binding.mobileNumberInputLayout)
    }

    /**
     * One error with a titleResource uses that title. Two or more errors, or none, fall back to
     * the default title. An empty list also gives an empty message.
     */
    override fun showErrorCodes(errors: List<FGErrorCode>) {
        context?.let { context ->
            var titleResource = errors.firstOrNull()?.titleResource
            // A specific title only makes sense for a single error
            if (errors.size != 1) {
                titleResource = null
            }
            DialogHelper.withoutActions(context)
                    .setTitle(getString(titleResource ?: R.string.title_unable_to_proceed))
                    .setMessage(buildErrorMessage(errors.map { context.resources.getString(it.descriptionResource) }))
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(false)
                    .show()
        }
    }

    override fun showErrorDialog(messageRes: Int) {
        context?.let {
            DialogHelper.withoutActions(it)
                    .setTitle(R.string.title_unable_to_proceed)
                    .setMessage(messageRes)
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Retry opens login, and dismiss reports a successful completion to the listener.
     */
    override fun getRetryAction(): () -> Unit = {
        loginParent.openLogin()
    }

    override fun getDismissAction(): () -> Unit = {
        listener?.didCompleteRegistration(true)
    }

    override fun setTitleOptions(titles: List<String>) {
        // Choosing an option clears any title error that was shown earlier.
        binding.title.setOptions(titles) {
            binding.titleInputLayout.error = null
        }
    }

    override fun showConfirmEmailError() {
        binding.confirmEmailInputLayout.error = getString(R.string.missing_confirm_email)
        recordErrorPosition(binding.confirmEmailInputLayout)
    }

    override fun showConfirmEmailMismatch() {
        binding.confirmEmailInputLayout.error = getString(R.string.emails_not_match)
        recordErrorPosition(binding.confirmEmailInputLayout)
    }

    override fun hideKeyboard() {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
    }

    override fun showTitleRequiredError() {
        binding.titleInputLayout.error = getString(R.string.missing_title)
        recordErrorPosition(binding.titleInputLayout)
    }

    /**
     * OK opens the login screen.
     */
    override fun showAlreadyRegistered() {
        context?.let {
            DialogHelper.withoutActions(it)
                    .setTitle(R.string.registration_success)
                    .setMessage(R.string.registration_complete_message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> onLoginRequested() }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Shows the hiddenDate view, and a tap on the date opens the month/year picker.
     */
    override fun setupMonthYearPicker() {
        binding.hiddenDate.visibility = VISIBLE
        binding.date.setOnClickListener {
            showMonthYearPicker(it)
        }
    }

    override fun showLastNameRequiredError() {
        binding.lastNameInputLayout.error = getString(R.string.missing_last_name)
        recordErrorPosition(binding.lastNameInputLayout)
    }

    override fun showOptionalFields() {
        showNectarHint()
        setupNestedNectarCard()
    }

    /**
     * Flips to the same retry panel as showSuccessView but leaves the panel's own visibility as it
     * is.
     */
    override fun showLoadingView() {
        binding.contentFlipper.visibility = VISIBLE
        binding.contentFlipper.displayedChild = binding.contentFlipper.indexOfChild(binding.retryLayout.root)
    }

    /**
     * Hides both the form and the flipper, so none of the panels can be seen.
     */
    override fun hideContent() {
        binding.run {
            registrationForm.visibility = GONE
            contentFlipper.visibility = GONE
        }
    }

    /**
     * OK reports completion as successful through onDialogOk.
     */
    override fun showVerificationFailed() {
        context?.let {
            DialogHelper.withoutActions(it)
                    .setTitle(R.string.registration_success)
                    .setMessage(R.string.verification_failed)
                    .setPositiveButton(android.R.string.ok) { _, _ -> onDialogOk() }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Flips to the preferences panel first, then embeds the options dialog into
     * preference_container.
     */
    override fun showPreferences(preferenceOption: List<String>) {
        with(binding) {
            contentFlipper.visibility = VISIBLE
            contentFlipper.displayedChild = contentFlipper.indexOfChild(preferencesView)
        }
        showPreferenceOptions(preferenceOption)
    }

    override fun hideProgress() {
        binding.progressBar.visibility = GONE
    }

    override fun showProgress() {
        binding.progressBar.visibility = VISIBLE
    }

    override fun showEmailInUse() {
        binding.emailInputLayout.error = getString(R.string.email_in_use)
        recordErrorPosition(binding.emailInputLayout)
    }

    override fun showEmailFormatError() {
        binding.emailInputLayout.error = getString(R.string.email_format_error)
        recordErrorPosition(binding.emailInputLayout)
    }

    /**
     * The rule colours are updated at once using the current focus. The field tint is posted 10 ms
     * later on the view's message queue, so it reads focus and text as they are at that later
     * moment.
     */
    override fun showPhoneNumberValidation(phoneNumberValidation: PhoneNumberValidation) {
        binding.phoneCheckListLayout.visibility = VISIBLE
        val focused = binding.mobileNumberEditText.isFocused
        updateRuleTextColor(binding.phoneNumberFormatRule1, focused, phoneNumberValidation.isFormatRule1Valid)
        updateRuleTextColor(binding.phoneNumberFormatRule2, focused, phoneNumberValidation.isFormatRule2Valid)
        binding.mobileNumberEditText.postDelayed({ updatePhoneFieldTint(phoneNumberValidation) }, 10L)
    }

    override fun hideTermsError() {
        binding.termsAndConditionsErrorTextView.visibility = GONE
    }

    /**
     * Records the text view's position, so a missing terms consent can be the scroll target.
     */
    override fun showTermsError() {
        binding.termsAndConditionsErrorTextView.run {
            text = getString(R.string.terms_privacy_required)
            visibility = VISIBLE
            recordErrorPosition(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RegistrationListener) listener = context
    }

    /**
     * Inflates without attaching to container; the binding delegate binds to this root later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentRegistrationBinding.inflate(inflater, container, false).root

    override fun onStart() {
        super.onStart()
        // The presenter is attached before the click streams exist, so any click it receives finds
        // a view to call back.
        presenter.attachView(this)
        // throttleFirst passes the first click and drops others for two seconds: clicks at 0 s,
        // 1.5 s and 2.5 s give submissions at 0 s and 2.5 s. observeOn delivers the click on the
        // main thread, where the views are read.
        disposables.add(Observable
                .create(ClicksObservable(binding.registerButton))
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { submitFromTimer() })
        disposables.add(Observable
                .create(TermsClicksObservable(binding.termsAndConditionsLink))
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onTermsAndConditionsClicked() })
        disposables.add(Observable
                .create(PrivacyClicksObservable(binding.privacyPolicyLink))
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onPrivacyPolicyClicked() })
        disposables.add(Observable
                .create(RetryClicksObservable(binding.retryLayout.retryButton))
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onRetryClicked() })
    }

    override fun onStop() {
        // The view is detached before the subscriptions are disposed, and super.onStop runs last.
        presenter.detachView()
        disposables.clear()
        super.onStop()
    }

    override fun showsNavigation() = true

    /**
     * Hides the keyboard only when both the activity and the view exist. Names and emails are
     * trimmed, while the title and the mobile number are sent as typed. The option values default
     * to null or false when no preferences dialog was shown.
     */
    private fun submitFromTimer() {
        safeLet(activity, view) { hostActivity, fragmentView -> KeyboardHelper.hide(hostActivity, fragmentView.rootView) }
        val date = if (binding.date.text.toString().isNotEmpty()) binding.date.text.toString() else ""
        presenter.register(
                title = binding.title.text.toString(),
                firstName = binding.firstNameEditText.text.toString().trim(),
                lastName = binding.lastNameEditText.text.toString().trim(),
                emailAddress = binding.emailEditText.text.toString().trim(),
                confirmedEmailAddress = binding.confirmEmailEditText.text.toString().trim(),
                mobileNumber = binding.mobileNumberEditText.text.toString(),
                preferenceSource = registrationState.getPreferenceSource(),
                factors = preferenceDialog?.getSelectedFactors(),
                includeNewsLetters = registrationState.isNewsletterOptIn(),
                includeAnySelection = preferenceDialog?.isAnySelected() ?: false,
                beansNectarCard = binding.nestedNectarCard.nestedNectarEditText.text.toString(),
                tcCb = binding.agreeTermsCheckbox.isChecked,
                isMobileValid = isPhoneValid(),
                date = date
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns on CHANGING animations, so size changes of children inside formFlipper are
        // animated as well as additions and removals.
        binding.formFlipper.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // initialise runs before the state fragment is added and before the watchers are attached.
        presenter.initialise()
        with(binding) {
            childFragmentManager.beginTransaction().replace(R.id.registration_state_container, registrationState).commit()
            // This watcher and the next two clear their field's error on every edit and pass the
            // new text to registrationState.
            firstNameEditText.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable) {
                    val firstName = s.toString()
                    this@with.firstNameInputLayout.error = null
                    registrationState.onFirstNameChanged(firstName)
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            })
            lastNameEditText.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(editable: Editable) {
                    val input = editable.toString()
                    this@with.lastNameInputLayout.error = null
                    registrationState.onLastNameChanged(input)
                }

                override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}

            })
            emailEditText.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(editable: Editable) {
                    val input = editable.toString()
                    this@with.emailInputLayout.error = null
                    registrationState.onEmailChanged(input)
                }

                override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}

            })
            // Only clears the error. The confirmation text reaches the presenter only at
            // submission.
            confirmEmailEditText.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(editable: Editable) {
                    this@with.confirmEmailInputLayout.error = null
                }

                override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}

            })
            agreeTermsCheckbox.setOnCheckedChangeListener { button, b -> presenter.onAgreeTermsChanged(b) }
            // With input "0044…", setText("+44…") runs this watcher again with "+44…", which takes
            // the else branch. The outer call then moves the cursor to the end and validates
            // "+44…" a second time. replaceFirst only changes the leading "00", because startsWith
            // has already matched it.
            mobileNumberEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    val input = editable.toString()
                    // An international "00" prefix is shown as "+"
                    if (input.startsWith("00")) {
                        val phone = input.replaceFirst("00", "+")
                        mobileNumberEditText.setText(phone)
                        mobileNumberEditText.setSelection(phone.length)
                        presenter.validatePhoneNumber(phone)
                    } else {
                        presenter.validatePhoneNumber(input)
                    }
                }

                override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}

            })

            // Runs on every focus change, both gaining and losing focus, and shows the checklist
            // while the presenter re-checks the current number.
            mobileNumberEditText.setOnFocusChangeListener { view, b ->
                phoneCheckListLayout.visibility = View.VISIBLE
                presenter.onMobileNumberFocusChanged(mobileNumberEditText.text.toString())
            }

            // Hidden at first; focus or a validation result shows it.
            phoneCheckListLayout.visibility = View.GONE
            termsAndConditionsLink.text = buildLinkText(R.string.terms_linkText)
            privacyPolicyLink.text = buildLinkText(R.string.privacy_linkText)
        }
    }

    /**
     * When error is left out, each call builds a new default ErrorDetail.
     */
    interface RegistrationListener {
        fun didCompleteRegistration(passwordValidation: Boolean, error: ErrorDetail = ErrorDetail())
    }

    /**
     * Each subscription calls setOnClickListener, which replaces any earlier click listener, so
     * only the latest subscription receives clicks. The three classes below have the same body and
     * differ only in name. Every click emits 1.
     */
    private class ClicksObservable(private val view: View) : ObservableOnSubscribe<Int> {
        override fun subscribe(subscriber: ObservableEmitter<Int>) =
                view.setOnClickListener{subscriber.onNext(1) }
    }

    private class TermsClicksObservable(private val view: View) : ObservableOnSubscribe<Int> {
        override fun subscribe(subscriber: ObservableEmitter<Int>) =
                view.setOnClickListener{subscriber.onNext(1) }
    }

    private class PrivacyClicksObservable(private val view: View) : ObservableOnSubscribe<Int> {
        override fun subscribe(subscriber: ObservableEmitter<Int>) =
                view.setOnClickListener{subscriber.onNext(1) }
    }

    private class RetryClicksObservable(private val view: View) : ObservableOnSubscribe<Int> {
        override fun subscribe(subscriber: ObservableEmitter<Int>) =
                view.setOnClickListener{subscriber.onNext(1) }
    }


}
