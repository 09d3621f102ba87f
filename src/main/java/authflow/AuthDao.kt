package authflow

/**
 * The signed-in customer's session.
 */
interface AuthDao {

    fun getCustomerFirstName(): String?

    fun getCustomerLastName(): String?

    fun getCustomerId(): String?

    fun getCustomerKey(): String?

    fun getLoginEmail(): String?

    /** Sets the token that account calls send; stored too when a user token is already stored. */
    fun updateSessionToken(requestToken: String)

    /** The in-memory session token, else the stored user auth token. */
    fun getSessionToken(): String?

    fun getUserAuthToken(): String?

    /** True while logged in; emits on login and logout. */
    fun getLoginStateFlow(): kotlinx.coroutines.flow.MutableStateFlow<Boolean>

    /**
     * True while a user auth token is stored.
     */
    fun isUserLoggedIn(): Boolean

    /**
     * Forgets the session and the stored user auth token.
     */
    fun logout()

    /**
     * Runs call with the current session token and returns its answer.
     */
    fun <T : com.selridex.net.models.BaseRefreshResponse> refreshWithSession(
        useLoginRepository: Boolean,
        call: (String) -> io.reactivex.Single<T>
    ): io.reactivex.Single<T>
}
