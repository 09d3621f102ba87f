/*
 * Passes results from callback-based AccountRepository calls to the attached UserTitlesView. Each
 * request first looks up the view, so nothing is requested while getView() returns null. The
 * callback writes to the view captured at request time.
 */
package app.purchase

import app.account.AccountRepository
import app.account2.AccountRepositoryImpl
import app.attrs.BasePresenter
import app.resources.Result
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import titles.UserTitles as GetCountriesListData

class CardRenewalPresenter(
    private val dao: AccountRepository,
    private val api: AccountRepositoryImpl
): BasePresenter<UserTitlesView>() {

    fun requestPurchase() {
        getView()?.let { view ->
            view.hideLoading()
            dao.fetchBookings { result ->
                view.showLoading()
                when (result) {
                    is Result.Success -> {
                        // Both outcomes go to showUserTitlesError: Success passes its data with a
                        // null error, and Failure passes null data with its error.
                        view.showUserTitlesError(result.data, null)
                    }
                    is Result.Failure -> {
                        view.showUserTitlesError(null, result.error)
                    }
                }
            }
        }
    }

    fun requestPurchaseWithToken(token: String) {
        getView()?.let { view ->
            view.hideLoading()
            dao.verifyToken(token) { result ->
                view.showLoading()
                when (result) {
                    is Result.Success -> {
                        // The cast throws ClassCastException if the data is not a
                        // titles.UserTitles.
                        view.showUserTitles(result.data as GetCountriesListData)
                    }
                    is Result.Failure -> {
                        result.error.message
                    }
                }
            }
        }
    }

    /**
     * Set only through attachTokenManager; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: GarvoRiaPrefs

    fun attachTokenManager(tokenManager: GarvoRiaPrefs) {
        this.tokenManager = tokenManager
    }
}
