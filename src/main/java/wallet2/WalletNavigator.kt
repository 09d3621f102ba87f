package wallet2

import androidx.fragment.app.Fragment

/**
 * Navigation out of the wallet screen, from the fragment that shows it.
 */
class WalletNavigator(private val fragment: Fragment)
