package logintabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.tabs.TabPagerAdapter
import com.firsthulltrains.R
import com.google.android.material.tabs.TabLayout
import login.LoginNavigator
import providers.ResourceProvider

/**
 * Two tabs, sign in and register, paging between the sign-in screen and the in-app registration
 * form (TabPagerAdapter).
 */
class LoginTabParentFragment : Fragment(), LoginNavigator {

    companion object {
        private const val ARG_REGISTRATION = "is_registration"
        private const val TAB_LOGIN = 0
        private const val TAB_REGISTER = 1

        /** Opens on the register tab when isRegistration is true, else on sign in. */
        fun newInstance(isRegistration: Boolean) = LoginTabParentFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_REGISTRATION, isRegistration) }
        }
    }

    private var pager: ViewPager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_tab_parent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.requireViewById<ViewPager>(R.id.login_pager)
        pager = viewPager
        viewPager.adapter = TabPagerAdapter(childFragmentManager, ResourceProvider(requireContext()))
        view.requireViewById<TabLayout>(R.id.login_tabs).setupWithViewPager(viewPager)
        // A restored pager keeps the tab it was on.
        if (savedInstanceState == null && arguments?.getBoolean(ARG_REGISTRATION) == true) {
            viewPager.currentItem = TAB_REGISTER
        }
    }

    override fun onDestroyView() {
        pager = null
        super.onDestroyView()
    }

    /** Switches to the sign-in tab. */
    override fun openLogin() {
        pager?.currentItem = TAB_LOGIN
    }

    /** Switches to the register tab. */
    fun startRegistration() {
        pager?.currentItem = TAB_REGISTER
    }
}
