package base

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.attrs.ErrorHandler
import com.selridex.net.models.UserFriendlyException
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import errors.ErrorDialogs

/**
 * An activity whose @Inject fields are set before it is created (injectDependencies: by default
 * through the AndroidInjector that the App binds for its class, if any; a subclass may override it
 * or set its fields itself), and that shows backend errors as dialogs.
 */
abstract class BaseActivity : app.fragment.base.BaseActivity(), ErrorHandler {

    /**
     * Sets this activity's @Inject fields; app.fragment.base.BaseActivity runs it in onCreate before
     * anything else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun injectDependencies() {
        val injector = (application as? HasActivityInjector)?.activityInjector()
        (injector as? DispatchingAndroidInjector<Activity>)?.maybeInject(this)
    }

    override fun showErrorDialog(
        errorMessage: UserFriendlyException,
        positiveButton: String?,
        negativeButton: String?,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    ) {
        ErrorDialogs.show(this, errorMessage, positiveButton, negativeButton, positiveListener, negativeListener)
    }

    override fun provideCoroutineScope(): LifecycleCoroutineScope = lifecycleScope
}
