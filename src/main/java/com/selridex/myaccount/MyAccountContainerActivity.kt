/*
 * Hosts the account screens (sign-in, registration, directory, communication preferences, Nectar
 * and railcard choice) in one fragment container. Callers launch it through the companion
 * functions, which put a screen mode and optional delivery position into the intent. onCreate
 * copies these into companion fields, attaches the presenter and picks its mode; the presenter
 * then calls back through the view methods to swap fragments. Results leave through returnResult
 * or the back-press path, and both read the same companion fields, which every instance shares for
 * the life of the process.
 */
package com.selridex.myaccount

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import base.BaseActivity
import app.resources.AppConfig
import app.resources.FeatureToggleProvider
import common.R
import app.resources.StringRes
import providers.ResourceProvider
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import communication.CommunicationPreferencesFragment
import details.RailcardDetails
import app.directory.DirectoryFragment
import errors.ErrorDetail
import javax.inject.Inject
import login.LoginFragment
import logintabs.LoginTabParentFragment
import nectar.NectarFragment
import app.purchase.ChooseGarvoriaFragment
import app.purchase.ErrorDisplay
import registration.PreferenceDialog
import registration.RegistrationFragment
import mt.SchedulerProvider
import ui.BackPressHandler
import dialogs.DialogHelper

/**
 * Callbacks from the hosted fragments land here and are either forwarded to the presenter or
 * turned into fragment swaps.
 */
class MyAccountContainerActivity : BaseActivity(), MyAccountView,
DirectoryFragment.FragmentListener, CommunicationPreferencesFragment.FragmentListener, LoginFragment.FragmentListener,
RegistrationFragment.RegistrationListener,NectarFragment.FragmentListener,ErrorDisplay {

    @Inject
    lateinit var presenter: MyAccountPresenter

    @Inject
    lateinit var tracker: SchedulerProvider

    @Inject
    lateinit var router: ResourceProvider

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var featureToggle: FeatureToggleProvider

    companion object {
        /**
         * Read and written only through isGarvoriaFlag and setGarvoriaFlag. As a companion field
         * it outlives any one activity instance.
         */
        private var garvoriaFlag = false
        /**
         * onCreate overwrites position and previousPosition only when the intent has a "position"
         * extra; otherwise they keep the last launch's values. The back-press path resets both to
         * 0 after reporting them.
         */
        private var position: Int = 0
        private var previousPosition: Int = 0
        /**
         * This string is separate from the integer "screenType" intent extra. It changes only
         * through setScreenType and is checked against "1" in onResume.
         */
        private var screenType: String = "0"
        private var deliveryOption: String = ""

        fun isGarvoriaFlag(): Boolean {
            return garvoriaFlag
        }

        fun setGarvoriaFlag(garvoriaFlag: Boolean) {
            Companion.garvoriaFlag = garvoriaFlag
        }

        /**
         * Every public launcher funnels here. onCreate maps screenType 1 to login mode, 2 to
         * directory mode and 3 to the register screen. For example, openWithDelivery(f, 4, 2,
         * "post", 7) starts login mode with request code 7. A later back press with nothing to pop
         * then returns position 4 and previous_position 2.
         */
        private fun launchActivity(
            fromFragment: Fragment,
            screenType: Int,
            requestMode: Int?,
            positionVal: Int,
            previousPositionVal: Int,
            deliveryOptionVal: String
        ) {
            val intent = Intent(fromFragment.context, MyAccountContainerActivity::class.java)
            // CLEAR_TOP clears any activities above an existing instance of this activity in the
            // task, so repeated launches do not stack copies.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra("position", positionVal)
            intent.putExtra("previous_position", previousPositionVal)
            intent.putExtra("delivery_option", deliveryOptionVal)
            intent.putExtra("screenType", screenType)
            // With a request code, the launch goes through the fragment, so the result set by
            // returnResult or onBackPressed is delivered to that fragment.
            if (requestMode != null) {
                fromFragment.startActivityForResult(intent, requestMode)
            } else {
                fromFragment.startActivity(intent)
            }
        }

        fun openFromFragment(
            fromFragment: Fragment,
            requestMode: Int? = null
        ) {
            launchActivity(fromFragment, 1, requestMode, 0, 0, "")
        }

        /** Opens the account screens at sign-in (mode 1), without waiting for a result. */
        @JvmStatic
        fun start(fromFragment: Fragment) {
            launchActivity(fromFragment, 1, null, 0, 0, "")
        }

        fun openWithDelivery(
            fromFragment: Fragment,
            positionVal: Int,
            previousPositionVal: Int,
            deliveryOptionVal: String,
            requestMode: Int?
        ) {
            launchActivity(
                fromFragment,
                1,
                requestMode,
                positionVal,
                previousPositionVal,
                deliveryOptionVal
            )
        }

        @JvmStatic
        fun openGarvoriaFromFragment(
            fromFragment: Fragment,
            requestMode: Int?
        ) {
            launchActivity(fromFragment, 2, requestMode, 0, 0, "")
        }

        fun openChooseFromFragment(
            fromFragment: Fragment,
            requestMode: Int?
        ) {
            launchActivity(fromFragment, 3, requestMode, 0, 0, "")
        }

    }

    /**
     * Finishes with RESULT_OK and an outcome code (1 cancelled, 2 success, 20 dismissed). The
     * current companion position and delivery option are sent along with it.
     */
    private fun returnResult(code: Int) {
        val data = Intent(this, MyAccountContainerActivity::class.java)
        data.putExtra("action", code)
        data.putExtra("position", position)
        data.putExtra("delivery_option", deliveryOption)
        setResult(Activity.RESULT_OK, data)
        finish()

    }

    override fun showDialogFragment() {
        PreferenceDialog.show(supportFragmentManager)
    }

    override fun showCommunicationPreferences() {
        replaceFragment(

            CommunicationPreferencesFragment.newInstance(),
            "CommunicationPreferences",
            false
        )
    }

    override fun didCompleteRegistration(
            success: Boolean,
            error: ErrorDetail
    ) {
        val garvoRiaPrefs = GarvoRiaPrefs.getInstance(this)
        presenter.handleLoadError(success, error)

    }

    override fun onGarvoriaCheckComplete() {

            val pref = GarvoRiaPrefs.getInstance(this)
            val isAddNew = if (pref.getLogin() == "true") {
                true
            } else {
                false
            }
            presenter.refreshScreen()


    }

    override fun showNectar() {
        replaceFragment(NectarFragment.newInstance(), "Nectar", false)
    }

    override fun onCancelled() {
        returnResult(1)
    }

    override fun onRefreshRequested() {
        presenter.showLoginScreen()
    }
    override fun showDirectory() {
        replaceFragment(DirectoryFragment.newInstance(), "Directory", false)
    }

    /**
     * The retry runs from the dialog's dismissal, wired in showConfirmDialog, not from the OK
     * button itself.
     */
    override fun showRetryDialog() = showConfirmDialog(StringRes.retryTitle, StringRes.retryMessage) { presenter.refreshIfAllowed() }

    /**
     * With true, the presenter is asked to show the sign-in prompt. With false, the activity
     * finishes without calling setResult here.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        if(isVisible){
            presenter.showSignInPrompt()
        }else{
            finish()
        }
    }
    override fun onSuccess() = returnResult(2)
    override fun showErrorDialog() = showConfirmDialog(StringRes.errorTitle, StringRes.errorMessage) { presenter.checkAccountStatus() }

    /**
     * Native registration goes to the LoginTabParentFragment found by the tag that openAuthScreen
     * sets; if that fragment is absent, nothing happens. Otherwise the register URL opens in an
     * external viewer, and a null URL is ignored.
     */
    override fun openRegistration() {
        if (featureToggle.isNativeRegistrationEnabled()) {
            val parent =
                supportFragmentManager.findFragmentByTag("LoginTabParentFragment") as? LoginTabParentFragment
            parent?.startRegistration()
        } else {
            config.registerUrl?.let { url ->
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * The setter is private, so only showError replaces this value.
     */
    var garvoriaDetails = RailcardDetails()
        private set

    /**
     * Each non-null field in the update wins, and each null keeps the current value, so a null can
     * never clear a field. For example, an update carrying only firstName = "Ana" changes
     * firstName and nothing else.
     */
    override fun showError(updateGarvoriaDetails: RailcardDetails) {
        with(updateGarvoriaDetails) {
            garvoriaDetails = garvoriaDetails.copy(
                saveDefault = saveDefault ?: garvoriaDetails.saveDefault,
                firstName = firstName ?: garvoriaDetails.firstName,
                lastName = lastName ?: garvoriaDetails.lastName,
                address = address ?: garvoriaDetails.address,
                postcode = postcode ?: garvoriaDetails.postcode,
                city = city ?: garvoriaDetails.city,
                county = county ?: garvoriaDetails.county,
                country = country ?: garvoriaDetails.country,
                title = title ?: garvoriaDetails.title,
                dateOfBirth = dateOfBirth ?: garvoriaDetails.dateOfBirth,
                phone = phone ?: garvoriaDetails.phone,
                mobile = mobile ?: garvoriaDetails.mobile,
                memberId = memberId ?: garvoriaDetails.memberId,
                cardNumber = cardNumber ?: garvoriaDetails.cardNumber,
                garvoriaNumber = garvoriaNumber ?: garvoriaDetails.garvoriaNumber,
                cardType = cardType ?: garvoriaDetails.cardType,
                expiryDate = expiryDate ?: garvoriaDetails.expiryDate,
                issueDate = issueDate ?: garvoriaDetails.issueDate,
                reference = reference ?: garvoriaDetails.reference,
                isUserHasValidCard = isUserHasValidCard ?: garvoriaDetails.isUserHasValidCard,
                email = email ?: garvoriaDetails.email,
                addressLine1 = addressLine1 ?: garvoriaDetails.addressLine1,
                addressLine2 = addressLine2 ?: garvoriaDetails.addressLine2,
                nameOnPermit = nameOnPermit ?: garvoriaDetails.nameOnPermit,
                photo = photo ?: garvoriaDetails.photo,
                age = age ?: garvoriaDetails.age,
                ageText = ageText ?: garvoriaDetails.ageText,
                mobileNumber = mobileNumber ?: garvoriaDetails.mobileNumber,
                passport = passport ?: garvoriaDetails.passport,
                drivingLicence = drivingLicence ?: garvoriaDetails.drivingLicence,
                eea = eea ?: garvoriaDetails.eea,
                photoUri = photoUri ?: garvoriaDetails.photoUri,
                otherImageUri = otherImageUri ?: garvoriaDetails.otherImageUri
            )
        }

    }
    /**
     * Back is handled in three tiers: a visible BackPressHandler fragment, then the back stack,
     * then closing the activity. Only the first matching fragment in the manager's list is asked.
     */
    override fun onBackPressed() {
        println("backpressedclick")

        // First: check if any fragment wants to handle back press
        val activeFragment =
            supportFragmentManager.fragments.firstOrNull { it is BackPressHandler && !it.isHidden }

        if (activeFragment is BackPressHandler && activeFragment.handleBackPressed()) {
            // Fragment handled back press
            return
        }
       else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            // A nonzero position is reported as RESULT_CANCELED. Both fields are then reset so a
            // later launch without a "position" extra cannot report stale values.
            if (position != 0) {
                val data = Intent()
                data.putExtra("position", position)
                data.putExtra("previous_position", previousPosition)
                position = 0
                previousPosition = 0
                setResult(Activity.RESULT_CANCELED, data)
                finish()
            } else {
                finish()

            }
            val myPrefsAddCard = GarvoRiaPrefs.getInstance(this@MyAccountContainerActivity)

            if (myPrefsAddCard.getLogin()=="true"){
                this@MyAccountContainerActivity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_key_contact_details)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)) { view, insets ->
            applyWindowInsets(insets, this, view)
        }
        val extras = intent.extras
        // A null delivery_option leaves the earlier companion value in place.
        if (extras != null && intent.extras!!.containsKey("position")) {
            previousPosition = extras.getInt("previous_position")
            position = extras.getInt("position")
            extras.getString("delivery_option")?.let { deliveryOption = it }
        }

        // The presenter is attached on every creation, including when saved state is restored.
        presenter.attachView(this)
        // This reads the integer extra set by launchActivity. When it is absent the value is -1,
        // and no mode call is made. The mode calls follow attachView, so the presenter already
        // holds this view.
        when (intent.getIntExtra("screenType", -1)) {
            1 -> presenter.setLoginMode()
            2 -> presenter.setDirectoryMode()
            3 -> presenter.showRegister()
        }


        // "fromGarvoriaActivity" shows ChooseGarvoriaFragment, which goes on the back stack by
        // default.
        if (intent.hasExtra("key_string")) {
            val keyString = intent.getStringExtra("key_string")
            if (keyString == "fromGarvoriaActivity") {
                replaceFragment(
                    ChooseGarvoriaFragment.newInstance(), "Choose Garvoria Fragment"
                )
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // This checks the companion value from setScreenType, not the intent extra. While the
        // add-card pref stays true, AddGarvoRiaViewssActivity starts again on every resume.
        if (screenType == "1") {
            val myPrefsAddCard = GarvoRiaPrefs.getInstance(this@MyAccountContainerActivity)
            if (myPrefsAddCard.getAddCardBool() == true) {
                val intent = Intent(this@MyAccountContainerActivity, AddGarvoRiaViewssActivity::class.java)
                startActivity(intent)
            }
        }


    }

    override fun onAccountSynced() {
        presenter.refreshIfFeatureEnabled()
    }

    /**
     * The value is written to the companion field, so later instances see it too.
     */
    override fun setScreenType(screenType: String) {
        MyAccountContainerActivity.screenType = screenType
    }

    /**
     * All fragment swaps go through here. backStackName only names the back-stack entry, while tag
     * is what findFragmentByTag matches; with the default null tag, lookup by tag is not possible.
     * commit schedules the transaction rather than running it at once.
     */
    fun replaceFragment(
        fragment: Fragment,
        backStackName: String,
        addToBackStack: Boolean = true,
        tag: String? = null
    ) {
        val transaction = supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(backStackName)
        }
        transaction.commit()
    }

    /** Shows a railcard purchase screen under [tag], which also names its back-stack entry. */
    fun showFragment(fragment: Fragment, tag: String, addToBackStack: Boolean = true) =
        replaceFragment(fragment, tag, addToBackStack, tag)

    /**
     * Neither branch adds a back-stack entry. isRegistration is true only for Mode.REGISTER, so a
     * null mode counts as false.
     */
    override fun openAuthScreen(mode: MyAccountPresenterImpl.Mode?) {

        val isRegistration = mode == MyAccountPresenterImpl.Mode.REGISTER

        if (featureToggle.isNativeRegistrationEnabled()){
            // Directly open login/register screen in nested fragment
            replaceFragment(
                fragment = LoginTabParentFragment.newInstance(isRegistration),
                backStackName = "LoginParent",
                addToBackStack = false,
                tag = "LoginTabParentFragment"
            )
        }else{
            replaceFragment(LoginFragment.newInstance(), "Login", false)
    }
    }

    override fun onLogoutRequested() {
        presenter.returnToDirectory()
    }

    override fun onDismissRequested() {
        returnResult(20)
    }

    /**
     * Only the background colour is set. The insets are returned unchanged, and no padding is
     * added for the system bars.
     */
    private fun applyWindowInsets(
        insets: WindowInsetsCompat,
        context: MyAccountContainerActivity,
        view: View
    ): WindowInsetsCompat {
        val systemBarsInset =
            insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
        return insets
    }

    /**
     * OK only dismisses the dialog; the action is tied to dismissal, and the dialog is built as
     * non-cancelable.
     */
    private fun showConfirmDialog(titleRes: Int, messageRes: Int, action: () -> Unit) {
        DialogHelper.instance.DialogBuilder(this)
            .title(titleRes)
            .message(messageRes)
            .positiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .cancelable(false)
            .onDismiss { action() }
            .show()
    }
}
