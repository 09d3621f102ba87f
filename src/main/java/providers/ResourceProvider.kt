package providers

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import javax.inject.Inject

/**
 * Gives presenters and screens the app's resources without holding a view.
 */
open class ResourceProvider @Inject constructor(private val context: Context) {

    open fun getString(@StringRes id: Int): String = context.getString(id)

    /** The items of a string-array resource. */
    open fun getStringArray(@ArrayRes id: Int): Array<String> = context.resources.getStringArray(id)

    /** The string with its format arguments filled in. */
    open fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    /** The string with its format arguments filled in. */
    open fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    /** The plural string for quantity, with its format arguments filled in. */
    open fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)

    /** A float dimension resource (an <item type="dimen" format="float">), e.g. an alpha. */
    open fun getFloat(@DimenRes id: Int): Float = ResourcesCompat.getFloat(context.resources, id)

    /** The same as [getQuantityString]. */
    open fun getPlural(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String =
        getQuantityString(id, quantity, *formatArgs)
}
