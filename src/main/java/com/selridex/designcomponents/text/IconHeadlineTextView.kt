/*
 * Shows a header with an optional leading icon above body text, coloring the header either from an
 * explicit color or from a theme style. The headerColor field links the two paths: once an
 * explicit nonzero color is set, later style calls change no colors at all. XML setup applies
 * text, icon and color before style, so an explicit headerColor attribute wins over headerStyle.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import designsystem.ComponentDefaults
import designsystem.Styleables
import designsystem.ThemeAttrIds
import designsystem.applyStyledAttributes

import databinding.IconHeadlineBinding

import apptheme.AppThemeAttrIds

class IconHeadlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = ComponentDefaults.styleRes
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: IconHeadlineBinding
    /**
     * Stays null until setHeaderColor receives a nonzero color, and is never cleared afterwards.
     */
    private var headerColor: Int? = null

    init {
        initBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun initBinding() {
        this.binding = IconHeadlineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    enum class HeaderStyle(val value: Int) {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2)
    }

    /**
     * Unknown numbers fall back to SECONDARY, matching the XML default: 2 gives TERTIARY and 7
     * gives SECONDARY.
     */
    private fun styleFromValue(value: Int): HeaderStyle {
        for (style in HeaderStyle.values())
            if (value == style.value) return style
        return HeaderStyle.SECONDARY
    }

    fun setBodyText(text: CharSequence?) {
        binding.bodyText.text = text
    }

    /**
     * 0 counts as unset, which is also what setupAttributes passes when the attribute is absent,
     * so the theme style can still apply afterwards.
     */
    fun setHeaderColor(color: Int) {
        if (color == 0) return
        headerColor = color

        binding.headerText.setTextColor(color)
    }

    /**
     * A null drawable hides the icon with GONE but keeps any earlier image on it.
     */
    fun setHeaderIcon(drawable: Drawable?) {
        if (drawable != null) {
            binding.icon.setImageDrawable(drawable)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
    }

    fun setHeaderStyle(headerStyle: HeaderStyle) {
        if (headerColor == null) {
            val attr: Int = when (headerStyle) {
                HeaderStyle.PRIMARY -> AppThemeAttrIds.primaryHeadline
                HeaderStyle.SECONDARY -> AppThemeAttrIds.secondaryHeadline
                HeaderStyle.TERTIARY -> ThemeAttrIds.tertiaryText
            }

            // The call follows references to the final value, and its data field is used directly
            // as the color int.
            val typedValue = TypedValue()
            context.theme.resolveAttribute(attr, typedValue, true)
            val heading = typedValue.data
            binding.headerText.setTextColor(heading)

            // Only the tertiary style recolors the body text; the other styles leave its color as
            // laid out.
            if (headerStyle == HeaderStyle.TERTIARY) {
                binding.bodyText.setTextColor(heading)
            }
        }
    }

    fun setHeaderText(text: CharSequence) {
        binding.headerText.text = text
    }

    fun setupAttributes(attrs: AttributeSet) {
        applyStyledAttributes(context, attrs, Styleables.IconHeadlineTextView) {
            setHeaderText(this.getString(Styleables.IconHeadlineTextView_headerText) ?: "")
            setBodyText(this.getString(Styleables.IconHeadlineTextView_bodyText) ?: "")
            setHeaderIcon(this.getDrawable(Styleables.IconHeadlineTextView_headerIcon))
            setHeaderColor(this.getColor(Styleables.IconHeadlineTextView_headerColor, 0))
            setHeaderStyle(styleFromValue(this.getInt(Styleables.IconHeadlineTextView_headerStyle, HeaderStyle.SECONDARY.value)))
        }
    }
}
