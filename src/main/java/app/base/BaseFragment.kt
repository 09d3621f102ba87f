package app.base

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

/**
 * The plain base of the account and railcard-purchase screens: an androidx Fragment that, on
 * attach, sets its collaborators through the AndroidInjector that the App binds for its class,
 * if any (as base.BaseFragment does).
 */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    @Suppress("UNCHECKED_CAST")
    open fun injectDependencies() {
        val app = requireActivity().application
        if (app is HasActivityInjector) {
            (app.activityInjector() as? DispatchingAndroidInjector<Any>)?.maybeInject(this)
        }
    }
}
