package authflow

/**
 * The signed-in customer's session.
 */
interface AuthDao {

    /**
     * True while a user auth token is stored.
     */
    fun isUserLoggedIn(): Boolean

    /**
     * Forgets the session and the stored user auth token.
     */
    fun logout()
}
