package fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging.Logger

/**
 * Logs the lifecycle of the fragments a fragment manager holds, so the log shows which screens
 * the user went through.
 */
object FragmentManagerHelper {

    private val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            Logger.log("%s attached", f.javaClass.simpleName)
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            Logger.log("%s resumed", f.javaClass.simpleName)
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            Logger.log("%s detached", f.javaClass.simpleName)
        }
    }

    /**
     * Registers the logging callbacks on this manager; its own child managers are not included.
     */
    @JvmStatic
    fun register(fragmentManager: FragmentManager) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
        fragmentManager.registerFragmentLifecycleCallbacks(callbacks, false)
    }
}
