package themeutils

import android.content.Context
import androidx.annotation.AttrRes

/**
 * The resource id this context's theme gives attr; 0 when the theme does not set it to a resource.
 */
fun Context.themeResId(@AttrRes attr: Int): Int = resolveAttr(this, attr)
