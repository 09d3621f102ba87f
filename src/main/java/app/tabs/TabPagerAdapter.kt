/*
 * Supplies a two-page pager with a login tab and a registration tab, each created on first access
 * through a lazy delegate and reused after that. getItem, getPageTitle and refreshTab treat
 * position 0 as login and every other position as registration, so refreshTab can create a tab
 * that has never been shown.
 */
package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.StringRes
import login.LoginFragment
import providers.ResourceProvider
import registration.RegistrationFragment

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    private val resourceProvider: ResourceProvider
) : FragmentPagerAdapter(fragmentManager) {

    // The 2 tabs. They will be lazy initialised.
    private val firstTabLazy: Lazy<LoginFragment> = lazy { LoginFragment.newInstance() }
    private val firstTab: LoginFragment by firstTabLazy

    private val secondTabLazy: Lazy<RegistrationFragment> = lazy { RegistrationFragment.create() }
    private val secondTab: RegistrationFragment by secondTabLazy

    /**
     * This fixed count must stay in step with the position checks, which have no third case.
     */
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            resourceProvider.getString(StringRes.tab_title_first)
        } else {
            resourceProvider.getString(StringRes.tab_title_second)
        }
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) firstTab else secondTab
    }

    fun refreshTab(position: Int) {
        if (position == 0) {
            firstTab.refresh()
        } else {
            secondTab.reload()
        }
    }
}
