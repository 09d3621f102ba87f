package logintabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import com.google.android.material.tabs.TabLayout
import login.LoginFragment
import login.LoginNavigator
import registration.RegistrationFragment

/**
 * Two tabs, sign in and register, showing the sign-in screen or the in-app registration form.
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

    private var tabs: TabLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_tab_parent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = view.requireViewById<TabLayout>(R.id.login_tabs)
        tabs = tabLayout
        tabLayout.addTab(tabLayout.newTab().setText(R.string.login_tab_sign_in), false)
        tabLayout.addTab(tabLayout.newTab().setText(R.string.login_tab_register), false)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val restored = childFragmentManager.findFragmentById(R.id.login_tab_container)
        val startTab = when {
            restored is RegistrationFragment -> TAB_REGISTER
            restored != null -> TAB_LOGIN
            arguments?.getBoolean(ARG_REGISTRATION) == true -> TAB_REGISTER
            else -> TAB_LOGIN
        }
        tabLayout.getTabAt(startTab)?.select()
    }

    override fun onDestroyView() {
        tabs = null
        super.onDestroyView()
    }

    /** Switches to the sign-in tab. */
    override fun openLogin() {
        tabs?.getTabAt(TAB_LOGIN)?.select()
    }

    /** Switches to the register tab. */
    fun startRegistration() {
        tabs?.getTabAt(TAB_REGISTER)?.select()
    }

    private fun showTab(position: Int) {
        val current = childFragmentManager.findFragmentById(R.id.login_tab_container)
        val wanted = if (position == TAB_REGISTER) RegistrationFragment::class.java else LoginFragment::class.java
        if (wanted.isInstance(current)) return
        val fragment: Fragment =
            if (position == TAB_REGISTER) RegistrationFragment.create() else LoginFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.login_tab_container, fragment)
            .commit()
    }
}
