package injection

import android.app.Activity
import com.selridex.app.App
import com.selridex.myaccount.MyGarvoRiaActivity
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

/**
 * Sets the fields of the screens that inject themselves in onCreate. The railcard screens get
 * the app component's GarvoRiaPresenter; any other activity is injected through the
 * AndroidInjector that the App binds for its class, if any.
 */
object ActivityInjector {

    @JvmStatic
    fun inject(activity: MyGarvoRiaActivity) {
        activity.presenter = App.getInstance().getAppComponent().garvoRiaPresenter()
    }

    @JvmStatic
    fun inject(activity: AddGarvoRiaViewssActivity) {
        activity.presenter = App.getInstance().getAppComponent().garvoRiaPresenter()
    }

    @JvmStatic
    fun inject(activity: MyGarvoRiaViewsActivty) {
        activity.presenter = App.getInstance().getAppComponent().garvoRiaPresenter()
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun inject(activity: Activity) {
        val injector = (activity.application as? HasActivityInjector)?.activityInjector()
        (injector as? DispatchingAndroidInjector<Activity>)?.maybeInject(activity)
    }
}
