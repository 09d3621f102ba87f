package wallet2

/**
 * What the wallet screen asks its view model to do.
 */
sealed class WalletAction {
    /** Load the wallet again. */
    object Retry : WalletAction()

    /** The user started setting the wallet up (signing in); a load waits for its result. */
    object SetupWallet : WalletAction()

    /** Setting the wallet up ended well: load the wallet. */
    object SetupSucceeded : WalletAction()

    /** Setting the wallet up was cancelled or failed. */
    object SetupFailed : WalletAction()
}
