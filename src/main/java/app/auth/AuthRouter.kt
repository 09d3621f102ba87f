package app.auth

import javax.inject.Inject

/**
 * Routes a screen to the sign-in flow when it needs an account.
 */
class AuthRouter @Inject constructor()
