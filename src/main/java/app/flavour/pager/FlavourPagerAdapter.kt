/*
 * Builds the pager's pages once, at construction, from flavour flags. The first page is the wallet
 * screen when the wallet is enabled, and otherwise the refreshable tickets screen. A ticket search
 * page follows only when search is enabled, so the pager holds one or two pages.
 */
package app.flavour.pager

import androidx.fragment.app.FragmentManager
import app.adapter.BasePagerAdapter
import flavour.FlavourProvider
import app.tickets.RefreshableFragment
import app.ticketsearch.TicketSearchFragment
import wallet2.WorldlineWalletFragment

class FlavourPagerAdapter(
    fragmentManager: FragmentManager,
    private val flavourProvider: FlavourProvider,
) : BasePagerAdapter(fragmentManager) {

    init {
        addFragments()
    }

    private fun addFragments() {
        // The first page depends on the app flavour
        if (flavourProvider.isWalletEnabled()) {
            addFragment(WorldlineWalletFragment.newInstance())
        } else {
            addFragment(RefreshableFragment.newInstance())
        }
        if (flavourProvider.isTicketSearchEnabled()) addFragment(TicketSearchFragment.newInstance())
    }

    fun notifyHiddenChanged(hidden: Boolean, position: Int) {
        getFragment(position).onHiddenChanged(hidden)
    }
}
