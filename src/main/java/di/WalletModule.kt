package di

import analytics.Analytics2
import analytics.WalletAnalytics
import fragmenthost.FragmentHost
import overlay.WalletOverlay
import wallet2.WalletNavigator
import wallet2.WorldlineWalletFragment

/**
 * The wallet screen's module: the host that shows it, its analytics, overlay and navigator.
 */
class WalletModule(private val fragment: WorldlineWalletFragment) {

    /** The tickets tab host whose pager shows the wallet, null while the wallet has no such parent. */
    fun provideTabNavigator(): FragmentHost? = fragment.parentFragment as? FragmentHost

    fun provideAnalytics(tracker: Analytics2): WalletAnalytics = WalletAnalytics(tracker)

    fun provideOverlay(): WalletOverlay = WalletOverlay()

    fun provideNavigator(): WalletNavigator = WalletNavigator(fragment)
}
