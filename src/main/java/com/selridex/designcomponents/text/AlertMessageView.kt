/*
 * Shows a message line with an optional icon inside a container whose colors follow one of two
 * theme styles. Construction inflates the layout first. When XML attributes are present, it then
 * applies style, text and icon in that order, using the same public setters that callers use
 * later. All view access goes through the open getters, so a subclass that overrides them, or
 * initBinding, changes where styling, text and icon land.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import themeutils.resolveAttr

import designsystem.Styleables
import designsystem.ThemeAttrIds
import designsystem.applyStyledAttributes

import databinding.AlertMessageBinding

open class AlertMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class MessageStyle(val value: Int) {
        PRIMARY(0),
        SECONDARY(1)
    }
    private lateinit var binding: AlertMessageBinding

    /**
     * Inflation must come before attribute handling because every setter reaches the views through
     * binding, and reading the lateinit property earlier throws.
     */
    init {
        initBinding()
        attrs?.let { setupAttributes(it) }
    }

    open fun initBinding() {
        this.binding = AlertMessageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Maps an XML integer to a style by matching value, falling back for unknown numbers: 1 gives
     * SECONDARY while 5 gives PRIMARY.
     */
    fun styleFromValue(value: Int): MessageStyle {
        for (style in MessageStyle.values())
            if (value == style.value) return style
        return MessageStyle.PRIMARY
    }

    open fun getContainer(): ConstraintLayout = binding.alertContainer
    open fun getIcon(): ImageView = binding.alertIcon
    open fun getMessage(): TextView = binding.alertMessage

    /**
     * A resId of 0 means no icon: the view is hidden with GONE and its previous image is left in
     * place.
     */
    open fun setIcon(@DrawableRes resId: Int) {
        with(this.getIcon()) {
            if (resId != 0) setImageResource(resId)
            visibility = if (resId != 0) View.VISIBLE else View.GONE
        }
    }

    fun setMessageStyle(messageStyle: MessageStyle) {

        val backgroundAttr = when (messageStyle) {
            MessageStyle.PRIMARY -> ThemeAttrIds.primaryBackground
            MessageStyle.SECONDARY -> ThemeAttrIds.secondaryBackground
        }
        // The resolved attribute is passed to getColor as a color resource id, which turns it into
        // an ARGB value.
        val themeBgData = ContextCompat.getColor(context, resolveAttr(context, backgroundAttr))

        val textAttr = when (messageStyle) {
            MessageStyle.PRIMARY -> ThemeAttrIds.primaryText
            MessageStyle.SECONDARY -> ThemeAttrIds.secondaryText
        }
        val themeTextData = ContextCompat.getColor(context, resolveAttr(context, textAttr))

        // Both styles tint the icon from the same attribute; only background and text differ
        // between them.
        val iconAttr = when (messageStyle) {
            MessageStyle.PRIMARY -> ThemeAttrIds.icon
            MessageStyle.SECONDARY -> ThemeAttrIds.icon
        }
        val themeIconData = ContextCompat.getColor(context, resolveAttr(context, iconAttr))

        this.getContainer().setBackgroundColor(themeBgData)
        this.getIcon().setColorFilter(themeIconData)
        this.getMessage().setTextColor(themeTextData)
    }

    open fun setMessageText(text: CharSequence?) {
        this.getMessage().text = text
    }

    open fun setupAttributes(attrs: AttributeSet) {
        applyStyledAttributes(context, attrs, Styleables.AlertMessageView) {
            // Absent attributes still reach the setters: style defaults to PRIMARY, a missing text
            // arrives as null and clears the message, and a missing icon arrives as 0 and hides
            // it.
            setMessageStyle(styleFromValue(this.getInt(Styleables.AlertMessageView_messageStyle, MessageStyle.PRIMARY.value)))
            setMessageText(this.getString(Styleables.AlertMessageView_messageText))
            setIcon(this.getResourceId(Styleables.AlertMessageView_icon, 0))
        }
    }
}
