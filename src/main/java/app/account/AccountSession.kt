/*
 * Implements the account repository on top of a network object and secure storage, forwarding each
 * operation to one network call and handing its Result to the caller's callback. A few operations
 * also write to or clear storage. Login and register store tokens and email through saveSession.
 * fetchProfile stores customer id and names, then runs the post-login actions. deleteAccount
 * clears all session data and then runs the post-logout actions. The Pico toggle decides whether
 * the last login email and the wallet database are kept. observeSession re-reads hasSession
 * whenever the auth DAO's login-state flow emits.
 */
package app.account

import reporting.AnalyticsManager
import app.resources.FeatureToggleProvider
import app.resources.Result
import authflow.AuthDao
import app.api.bookings.BookingsResponse
import com.selridex.app.persistence.SecureStorageManager
import cookie.CookieHelper
import app.api.customer.AccountInfoResponse
import app.api.customer.CustomerResult
import app.api.customer.SessionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import app.api.account.BaseResponse as LoadAccountResponse
import app.api.account.LoginResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import service.AccountService
import marketing.TealiumAnalytics

/**
 * postLoginActions run after every fetchProfile response, and postLogoutActions run at the end of
 * deleteAccount; neither set is used anywhere else here.
 */
class AccountSession(
    private val network: TicketRepository,
    private val secureStorage: SecureStorageManager,
    private val analyticsManager: AnalyticsManager,
    private val cookieHelper: CookieHelper,
    private val postLoginActions: Set<TicketCallback>,
    private val postLogoutActions: Set<RefreshCallback>,
    private val featureToggleProvider: FeatureToggleProvider,
    private val authDao: AuthDao,
    private val tealiumAnalytics: TealiumAnalytics
) : AccountRepository, KoinComponent {
    /**
     * Called only from deleteAccount's finish block. It removes tokens, customer key, login email
     * and wallet, then the Pico-dependent data, then signs out of authDao, notifies analytics, and
     * finally runs clearSession to drop the profile fields and the signed string.
     */
    private fun clearSessionData() {
        secureStorage.removeUserAuthToken()
        secureStorage.removeRefreshToken()
        secureStorage.removeCustomerKey()
        secureStorage.removeLoginEmail()
        // clear wallet
        secureStorage.removeWallet()
        // With Pico off, the last login email is removed too. The next login then sees a different
        // (null) last email and clears the wallet database again.
        if (!featureToggleProvider.isPicoEnabled()) {
            secureStorage.removeLastLoginEmail()
            clearWalletDb()
        }
        authDao.logout()

        analyticsManager.onUserChanged()
        clearSession()
    }

    /**
     * Clear wallet db
     */
    private fun clearWalletDb() {
        // runBlocking holds the calling thread until the wallet database is cleared. In login this
        // ensures the clear has finished before saveSession writes the new session.
        runBlocking(Dispatchers.Default) {
            accountService.clearWalletDb()
        }
    }

    /**
     * Saves session data
     */
    private fun saveSession(loginResult: LoginResult, email: String) {
        // The new session is written in this order: auth token, refresh token, idToken stored as
        // the customer key, then the login email.
        secureStorage.setUserAuthToken(loginResult.token)
        secureStorage.setRefreshToken(loginResult.refreshToken)
        secureStorage.setCustomerKey(loginResult.idToken)
        secureStorage.setLoginEmail(email)
        // The last login email is only kept when Pico is off, because only then does login compare
        // against it to decide whether to clear the wallet database.
        if (!featureToggleProvider.isPicoEnabled()) {
            secureStorage.setLastLoginEmail(email)
        }
        cookieHelper.clearCookies()
        analyticsManager.onUserChanged()
        authDao.updateSessionToken(loginResult.token)
    }

    /**
     * Resolved lazily from Koin on first access, which happens only inside clearWalletDb.
     */
    private val accountService: AccountService by inject()
    override fun loadAccount(onCompletion: (Result<*>) -> Unit) {
        network.fetchOrders(onCompletion)
    }

    override fun verifyToken(
        token: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        // Both branches pass the result through unchanged, so the caller receives exactly what the
        // network returned.
        network.fetchBooking(token) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun fetchJourney(
        randomString: String?,
        deviceToken: String,
        onCompletion: (Result<SessionResponse>) -> Unit
    ) {
        // The signed string is stored only on Success when data.isSuccess is true and signedString
        // is non-null. Any other result leaves stored values untouched.
        network.fetchJourney(randomString, deviceToken) { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data.isSuccess) {
                        result.data.signedString?.let {
                            secureStorage.setSignedString(it)
                        }
                    }
                }

                else -> {

                }

            }

            // Runs for every result, after any storage write, so the caller can read the signed
            // string from storage.
            onCompletion(result)
        }


    }

    override fun sendCode(from: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchFares(from) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun changePassword(
        existingPassword: String,
        newPassword: String,
        confirmNewPassword: String,
        onCompletion: (Result<Unit>) -> Unit
    ) {
        network.cancelTicket(existingPassword, newPassword, confirmNewPassword) { result ->
            onCompletion(result)
        }
    }

    override fun fetchStations(onCompletion: (Result<List<Triple<Int, String, String>>>) -> Unit) {
        network.fetchStations(onCompletion)
    }


    /**
     * Only forwards the network result. No local session data is cleared here; that happens only
     * in deleteAccount.
     */
    override fun logout(onCompletion: (Result<*>) -> Unit) {
        network.fetchDisruptions { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun getCustomerId(): String? = secureStorage.getCustomerId()
    override fun getLoginEmail(): String? = secureStorage.getLoginEmail()
    /**
     * Logs in by making API call, saving session data & propagating result
     */
    override fun login(
        email: String,
        password: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        // The network result carries the LoginResult that saveSession stores.
        network.fetchReservation(email, password) { result ->
            when (result) {
                is Result.Success -> {
                    // Example: last login "a@x", now "b@x", so the wallet database is cleared.
                    // With no stored last email the comparison is also unequal, so it is cleared
                    // as well. With Pico on, this check is skipped entirely.
                    if (!featureToggleProvider.isPicoEnabled() && email != secureStorage.getLastLoginEmail()) {
                        clearWalletDb()
                    }
                    // Session is saved before tracking and before the callback, so the caller
                    // already sees hasSession reflect the new token and email.
                    saveSession(result.data, email)
                    tealiumAnalytics.trackUserEvent(
                        email,
                        "user_login"
                    )
                    onCompletion(result)
                }

                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun updateSettings(
        isMigrationCard: Boolean,
        cardNumber: String,
        onCompletion: (Result<Unit>) -> Unit
    ) {
        network.updateSettings(isMigrationCard, cardNumber) { result ->
            onCompletion(result)
        }
    }

    override fun isEnhancedTokenMigrated(): Boolean {
        return secureStorage.isEnhancedTokenMigrated()
    }

    override fun setEnhancedTokenMigrated(isMigrated: Boolean) {
        secureStorage.setEnhancedTokenMigrated(isMigrated)
    }

    override fun register(
        title: String,
        firstName: String,
        lastName: String,
        email: String,
        mobile: String,
        password: String,
        nectarCardNumber: String,
        selectedPreferences: List<Pair<Int, String>>,
        dateOfBirth: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        // Unlike login, register never compares emails or clears the wallet database before saving
        // the session.
        network.searchJourneys(
            title,
            firstName,
            lastName,
            email,
            mobile,
            password,
            nectarCardNumber,
            selectedPreferences,
            dateOfBirth
        ) { result ->
            when (result) {
                is Result.Success -> {
                    // The tokens come from the loginResult nested in the registration response.
                    saveSession(result.data.loginResult, email)
                    tealiumAnalytics.trackUserEvent(
                        email,
                        "user_register"
                    )
                    onCompletion(result)
                }

                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun fetchProfile(onCompletion: (Result<CustomerResult>) -> Unit) {
        network.fetchProfile { result ->
            when (result) {
                is Result.Success -> {
                    // Stored only on Success. A Failure keeps whatever customer id and names were
                    // stored before.
                    secureStorage.setCustomerId(result.data.data.customerId)
                    secureStorage.setCustomerFirstName(result.data.data.firstName)
                    secureStorage.setCustomerLastName(result.data.data.lastName)
                }

                is Result.Failure -> {/* no-op*/
                }
            }
            onCompletion(result)
            // Post-login actions run after the callback for every result, including Failure.
            postLoginActions.forEach { it.execute() }
        }
    }

    override fun fetchBookings(onCompletion: (Result<BookingsResponse>) -> Unit) {
        network.fetchOffers(onCompletion)
    }

    override fun fetchReservation(id: String, token: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchPrices(token, id) { result ->
            when (result) {
                is Result.Success -> {
                    onCompletion(result)
                }

                is Result.Failure -> {
                    onCompletion(result)
                }
            }
        }
    }

    override fun loginWithFan(outhken: String, onCompletion: (Result<*>) -> kotlin.Unit) {
        // Sends the literal "FAN" together with the token. No session is saved here, unlike login.
        network.fetchPassengers("FAN", outhken.toString()) { result ->
            when (result) {
                is Result.Success -> {
                    onCompletion(result)
                }
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun exchangeOauthToken(oautToken: String, onCompletion: (Result<AccountInfoResponse>) -> Unit) {
        network.fetchSeats(oautToken) { result ->
            onCompletion(result)
        }
    }

    /**
     * With Pico the refresh token is sent, otherwise the auth token. If that token is null, no
     * request is made, but local session data is still cleared and onCompletion is called.
     */
    override fun deleteAccount(onCompletion: (Result<*>) -> Unit) {
        // The "user_logout" event is tracked only when Pico is off, before the token is read.
        val authToken: String?
        if (featureToggleProvider.isPicoEnabled()) {
            authToken = secureStorage.getRefreshToken()
        }
        else {
            tealiumAnalytics.trackEvent("user_logout")
            authToken = secureStorage.getUserAuthToken()
        }
        // Clears storage, reports Success(true), then runs post-logout actions, always in that
        // order.
        val finish = {
            clearSessionData()
            onCompletion(Result.Success(true))
            postLogoutActions.forEach { it.execute() }
        }
        // The removeTicket result is ignored, so even a failed request ends in local clearing and
        // Success(true).
        if (authToken == null) finish() else network.removeTicket(authToken) { finish() }
    }

    override fun refreshToken(token: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchRefunds(token) { result ->
            when (result) {
                is Result.Success -> {
                    onCompletion(result)
                }

                is Result.Failure -> {
                    onCompletion(result)
                }
            }
        }
    }

    override fun fetchToken(onCompletion: (String?) -> Unit) {
        // Uses the same network call as fetchProfile but stores only the customer id and does not
        // run the post-login actions. Any non-Success result yields null.
        network.fetchProfile { result ->
            when (result) {
                is Result.Success -> {
                    secureStorage.setCustomerId(result.data.data.customerId)
                    onCompletion(result.data.data.customerId)
                }

                else -> {
                    onCompletion(null)
                }
            }
        }
    }

    override fun validateToken(token: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchRoutes(token) { result ->
            when (result) {
                is Result.Success -> {
                    onCompletion(result)
                }
                is Result.Failure -> {
                    onCompletion(result)
                }
            }
        }
    }

    override fun linkAccount(token: String, outhken: String, onCompletion: (Result<*>) -> kotlin.Unit) {
        println("methodcalledere")
        network.fetchAvailability(token, outhken) { result ->
            when (result) {
                is Result.Success -> {
                    onCompletion(result)
                }
                is Result.Failure -> {
                    onCompletion(result)
                }
            }
        }
    }

    /**
     * Clears session
     */
    override fun clearSession() {
        // Removes only profile fields and the signed string. Tokens and login email remain, so
        // hasSession can still be true after this call alone.
        secureStorage.removeCustomerId()
        secureStorage.removeCustomerFirstName()
        secureStorage.removeCustomerLastName()
        secureStorage.removeSignedString()
    }

    /**
     * Determines if there is an active session
     */
    override fun hasSession(): Boolean =
        secureStorage.getUserAuthToken() != null && !secureStorage.getLoginEmail()
            .isNullOrBlank()

    /**
     * The emitted value is ignored. Each emission triggers a fresh read of storage, for example a
     * stored token with a blank email maps to false.
     */
    override fun observeSession(): Flow<Boolean> {
        return authDao.getLoginStateFlow().map {
            hasSession()
        }
    }
}
