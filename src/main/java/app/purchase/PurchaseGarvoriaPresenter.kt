/*
 * Validates a token through the account repository and routes the outcome to the attached
 * ScreenView: details on success, and on failure an exception, a single error or an error list.
 * showMessage toggles the empty state around the call. The view is set only through attachView, so
 * nothing is shown until a view is attached.
 */
package app.purchase

import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import app.resources.Result
import mvp.BasePresenter
import app.account2.AccountRepositoryImpl
import app.api.data.DataResponse
import app.account.AccountRepository

class PurchaseGarvoriaPresenter(private val dao: AccountRepository, private val api: AccountRepositoryImpl) : BasePresenter<ScreenView>(), ScreenMessageListener {
    lateinit var tokenManager: GarvoRiaPrefs

    override fun attachView(view: ScreenView?) {
        this.view = view
    }

    fun onViewStarted() {
        view?.hideLoading()
    }

    /**
     * tokenManager is lateinit, so reading it before this call throws.
     */
    fun initialize(tokenManager: GarvoRiaPrefs) {
        this.tokenManager = tokenManager
    }

    /**
     * it is the view captured on entry, while the null checks read the field; if the view is
     * detached mid-call, the empty-state and details calls are skipped but the error calls still
     * reach the old view.
     */
    override fun showMessage(token: String) {
        view?.let { it ->
            if (view != null) {
                it.hideEmpty()
            }
            dao.validateToken(token) { result ->
                if (view != null) {
                    it.showEmpty()
                }
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        if (view != null) {
                            // Throws if the success data is not a DataResponse.
                            it.showDetails(response as DataResponse)
                        }
                    }
                    is Result.Failure -> {
                        val error = result.error
                        if (error is UserFriendlyException) {
                            if (error.errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                it.showException(error)
                            } else {
                                it.showError(error)
                            }
                        } else if (error is FGErrorCodeException && error.errorList.isNotEmpty()) {
                            // Only a non-empty list reaches this branch; an FGErrorCodeException
                            // with an empty list falls through to the final showError.
                            val errorList = error.errorList
                            if (errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                it.showException(error)
                            } else {
                                it.showErrors(errorList)
                            }
                        } else {
                            it.showError(error)
                        }
                    }
                }
            }
        }
    }

    fun onViewStopped() {
        view?.setEnabled(false)
    }

    var view: ScreenView? = null
        private set

}
