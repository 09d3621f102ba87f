/*
 * Drives the account screen from three inputs: whether the account repository has a session, a
 * feature toggle, and whether remote config reports a linked Nectar account. A private mode, set
 * by the mode setters, decides whether a refresh redraws the account state or only reports success
 * to the view. The view lives in a field set through setView, and every view call is skipped while
 * it is null.
 */
package com.selridex.myaccount

import app.account.AccountRepository
import app.resources.FeatureToggleProvider
import com.selridex.net.models.FGErrorCode
import config.TicketRowCallbacks
import errors.ErrorDetail

class MyAccountPresenterImpl constructor(private val accountDao: AccountRepository,
                                         private val featureToggle : FeatureToggleProvider,
                                         private val remoteConfigProvider: TicketRowCallbacks
) : MyAccountPresenter {

    override fun showSignInPrompt() {
        getView()?.onCancelled()
    }

    override fun refreshScreen() {
        when (mode) {
            Mode.DIRECTORY -> {
                showAccountState()
            }
            else -> {
                getView()?.onSuccess()
            }
        }
    }

    override fun returnToDirectory() {
        setDirectoryMode()
        showAccountState()
    }

    /**
     * Same branching as refreshScreen. mode is null until a setter runs, so before that the view
     * only gets onSuccess.
     */
    private fun refreshByMode() {
        if (Mode.DIRECTORY == mode) {
            showAccountState()
        } else {
            getView()?.onSuccess()
        }
    }

    /**
     * With a session the directory is shown and screen type "1" is set. Without one the auth
     * screen opens for the current mode, which may still be null, and type "0" is set.
     */
    override fun showAccountState() {
        super.showAccountState()
        getView()?.run {
            if (accountDao.hasSession()) {
                showDirectory()
                setScreenType("1")
            } else {
                openAuthScreen(mode)
                setScreenType("0")

            }
        }

    }

    override fun showRegister() {
        mode = Mode.REGISTER
        showAccountState()
    }

    override fun showLoginScreen() {
        mode = Mode.LOGIN
        showAccountState()
    }

    override fun setLoginMode() {
        mode = Mode.LOGIN
    }
    override fun setDirectoryMode() { mode = Mode.DIRECTORY }

    override fun checkAccountStatus() {
        val isAuthed = accountDao.hasSession()

        // isNectarLinked() != true treats null like false. So a signed-in user with the toggle on
        // sees the Nectar prompt unless linking is confirmed true.
        if (featureToggle.isEnabled() && remoteConfigProvider.isNectarLinked() != true && isAuthed) {
            getView()?.showNectar()
        } else if (featureToggle.isEnabled() && isAuthed) {
            getView()?.showCommunicationPreferences()
        } else {
            refreshByMode()
        }
    }

    override fun refreshIfAllowed() {
        // Refreshes when the toggle is off or linking is confirmed true. A null link result counts
        // as not linked.
        if (!featureToggle.isEnabled() || remoteConfigProvider.isNectarLinked() == true) {
            refreshByMode()
        }
    }

    override fun refreshIfFeatureEnabled() {
        if (featureToggle.isEnabled()) {
            refreshByMode()
        }
    }

    override fun handleLoadError(success: Boolean,error: ErrorDetail) {
        val isAuthed = accountDao.hasSession()
        val hasNectar = remoteConfigProvider.isNectarLinked() == true
        // The error code is checked only when success is true. A failure picks its dialog by link
        // state alone.
        if(!success && !hasNectar){
            getView()?.showRetryDialog()
        } else if(!success){
            getView()?.showDialogFragment()
        }
        else if(error.getErrorCode() == FGErrorCode.NECTAR_0001.errorCode){
            getView()?.showErrorDialog()
        } else {
            refreshByMode()
        }

        // This check runs whatever the first chain did. For example, a failed load with the toggle
        // on, a session and no link shows the retry dialog and then the Nectar prompt.
        if (featureToggle.isEnabled() && !hasNectar && isAuthed) {
            getView()?.showNectar()
        } else if (featureToggle.isEnabled() && hasNectar && isAuthed) {
            getView()?.showCommunicationPreferences()
        }
    }


    private var mode: Mode? = null

    private var view: MyAccountView? = null

    override fun setView(view: MyAccountView?) {
        this.view = view
    }

    fun getView(): MyAccountView? = view

    enum class Mode { LOGIN, DIRECTORY, REGISTER }


}
