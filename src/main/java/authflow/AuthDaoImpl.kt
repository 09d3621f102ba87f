package authflow

import com.selridex.app.persistence.SecureStorageManager
import com.selridex.net.models.BaseRefreshResponse
import cookie.CookieHelper
import io.reactivex.Single
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

/**
 * Auth data access backed by [SecureStorageManager].
 */
class AuthDaoImpl(
    private val secureStorage: SecureStorageManager,
    private val cookieHelper: CookieHelper
) : AuthDao {
    override fun getCustomerFirstName(): String? = secureStorage.getCustomerFirstName()

    //In-memory session token; when blank, the stored user auth token is used instead
    private var authToken = ""

    /**
     * Logged-in state, initialised from the stored user auth token and emitted to observers on login and logout.
     */
    private val loginStateFlow = MutableStateFlow(isUserLoggedIn())

    override fun updateSessionToken(requestToken: String) {
        authToken = requestToken
        // The new token is saved to storage only when a stored user token already exists;
        // otherwise it is kept in memory only.
        if (getUserAuthToken().isNullOrBlank().not()) {
            saveAuthToken(requestToken)
        }
    }

    /**
     * A blank in-memory token, as after logout, falls back to the stored user token.
     */
    override fun getSessionToken(): String? = if (authToken.isBlank().not()) authToken else secureStorage.getUserAuthToken()

    override fun getUserAuthToken(): String? = secureStorage.getUserAuthToken()

    override fun <T : BaseRefreshResponse> refreshWithSession(
        useLoginRepository: Boolean,
        call: (String) -> Single<T>
    ): Single<T> = call(getSessionToken() ?: "").doOnError(ErrorLoggerFunction)

    override fun getCustomerId(): String? = secureStorage.getCustomerId()

    override fun getCustomerKey(): String? = secureStorage.getCustomerKey()

    override fun getCustomerLastName(): String? = secureStorage.getCustomerLastName()

    override fun getLoginEmail(): String? = secureStorage.getLoginEmail()

    override fun getLoginStateFlow(): MutableStateFlow<Boolean> = loginStateFlow

    /**
     * Any stored token that is not null counts as logged in, even an empty one.
     */
    override fun isUserLoggedIn(): Boolean = getUserAuthToken() != null

    fun saveAuthToken(token: String) {
        //Cookies are cleared only when the token actually changes
        if (getUserAuthToken() != token) cookieHelper.clearCookies()
        secureStorage.setUserAuthToken(token)
        //Emission ensures the logged-in state is updated downstream
        runBlocking(Dispatchers.Default) {
            // StateFlow skips a value equal to its current one, so a repeated login does not
            // notify observers again.
            loginStateFlow.emit(true)
        }
    }

    override fun logout() {
        // Resetting the in-memory token makes getSessionToken fall back to the stored token.
        authToken = ""
        secureStorage.removeUserAuthToken()
        secureStorage.removeRefreshToken()
        secureStorage.removeLoginEmail()

        runBlocking {
            loginStateFlow.emit(false)
        }
    }

    /**
     * Logs errors of the refresh call.
     */
    private object ErrorLoggerFunction : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Timber.d(error)
        }
    }
}
