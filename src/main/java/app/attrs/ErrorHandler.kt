package app.attrs

import androidx.lifecycle.LifecycleCoroutineScope
import com.selridex.net.models.UserFriendlyException

/**
 * A screen that shows backend errors and gives the scope its error handling runs in.
 */
interface ErrorHandler {

    fun showErrorDialog(
        errorMessage: UserFriendlyException,
        positiveButton: String?,
        negativeButton: String?,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    )

    fun provideCoroutineScope(): LifecycleCoroutineScope
}
