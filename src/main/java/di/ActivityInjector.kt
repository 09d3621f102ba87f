/*
 * Gives the railcard purchase fragments of an activity their dependencies from the purchase
 * subcomponent that App's app component creates. inject(activity) first fills the fragments the
 * activity's fragment manager holds at that moment. Then, once per activity, it registers
 * lifecycle callbacks that fill each fragment attached later. The private inject dispatches on the
 * fragment's runtime type to the matching PurchaseComponent overload.
 */
package di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.purchase.ChooseGarvoriaFragment
import app.purchase.EeaCodeFragment
import app.purchase.DrivingLicenceFragment
import app.purchase.PassportFragment
import app.purchase.AddGarvoriaDetailsFragment
import app.purchase.CountriesListFragment
import app.purchase.ResidencyProofFragment
import app.purchase.GarvoriaDetailsFragment
import app.purchase.TermsAndConditionsFragment
import app.purchase.GarvoriaChooseForFragment
import app.purchase.GarvoriaDetailsFragment4
import app.purchase.GarvoriaDetailsFragment2
import app.purchase.ExistingGarvoriaFragment
import app.purchase.AddPurchaseDetailsFragment
import com.selridex.app.App

/**
 * Injects the railcard purchase screens of an activity: those it already shows at once, and
 * every later one just before it attaches, so a screen's presenter is set before its views use it.
 */
object ActivityInjector {

    /**
     * Activities that already have the callbacks registered. The weak keys let a finished activity
     * be collected without ever being removed from here.
     */
    private val watched = java.util.WeakHashMap<FragmentActivity, Boolean>()

    fun inject(activity: FragmentActivity) {
        val component = App.getInstance().getAppComponent().purchaseComponent()
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.fragments.forEach { inject(component, it) }
        // put returns null only on an activity's first call, so later calls skip registering a
        // second callback. The callback keeps using the component from that first call.
        if (watched.put(activity, true) == null) {
            // The true flag makes the callback fire for child fragments at any depth too, not only
            // for the activity's own fragments.
            fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    inject(component, f)
                }
            }, true)
        }
    }

    /**
     * A fragment of any other type matches no branch and is left as it is.
     */
    private fun inject(component: PurchaseComponent, fragment: Fragment) {
        when (fragment) {
            is ChooseGarvoriaFragment -> component.inject(fragment)
            is EeaCodeFragment -> component.inject(fragment)
            is DrivingLicenceFragment -> component.inject(fragment)
            is PassportFragment -> component.inject(fragment)
            is AddGarvoriaDetailsFragment -> component.inject(fragment)
            is CountriesListFragment -> component.inject(fragment)
            is ResidencyProofFragment -> component.inject(fragment)
            is GarvoriaDetailsFragment -> component.inject(fragment)
            is TermsAndConditionsFragment -> component.inject(fragment)
            is GarvoriaChooseForFragment -> component.inject(fragment)
            is GarvoriaDetailsFragment4 -> component.inject(fragment)
            is GarvoriaDetailsFragment2 -> component.inject(fragment)
            is ExistingGarvoriaFragment -> component.inject(fragment)
            is AddPurchaseDetailsFragment -> component.inject(fragment)
        }
    }
}
