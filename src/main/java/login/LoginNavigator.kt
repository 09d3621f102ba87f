package login

/**
 * Switches the account screens to sign-in, e.g. from the registration form once the customer
 * already has an account.
 */
interface LoginNavigator {
    fun openLogin()
}
