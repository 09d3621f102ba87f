package providers

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * Gives presenters and screens the app's resources without holding a view.
 */
open class ResourceProvider @Inject constructor(private val context: Context) {

    open fun getString(@StringRes id: Int): String = context.getString(id)

    /** The string with its format arguments filled in. */
    open fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    /** The plural string for quantity, with its format arguments filled in. */
    open fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)

    /** The same as [getQuantityString]. */
    open fun getPlural(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String =
        getQuantityString(id, quantity, *formatArgs)
}
