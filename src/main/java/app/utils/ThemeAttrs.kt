package app.utils

import android.content.Context
import android.util.TypedValue
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Reads values of the current theme's attributes.
 */
object ThemeAttrs {
    /**
     * The colour the theme gives attr, whether it holds a colour or a colour resource; 0 when the
     * theme does not set it.
     */
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /** The same as [resolveColor]. */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    /**
     * The resource id (e.g. a colour resource) the theme gives attr; 0 when the theme does not
     * set it or sets it to a plain value.
     */
    @JvmStatic
    fun getResourceId(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return value.resourceId
    }

    /**
     * The drawable tinted with the colour resource, with its bounds set to its own size (so it can
     * be drawn in a span).
     */
    @JvmStatic
    fun loadIcon(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
        val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)!!.mutate())
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }
}
