package themeutils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * The resource id the current theme gives attr; 0 when the theme does not set it to a resource.
 */
fun resolveAttr(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
