package com.selridex.designcomponents.listview

import android.content.Context
import android.util.AttributeSet
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.firsthulltrains.R

/**
 * A row of a list.
 */
open class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var label: TextView? = null
    private var logo: ImageView? = null
    private var line1: TextView? = null
    private var actionLabel: TextView? = null
    private var icon: ImageView? = null
    private var line2: TextView? = null
    private var actionEndIcon: ImageView? = null

    /** The row's label, created on first use at the start of the row, after any leading icon. */
    private fun labelView(): TextView = label ?: TextView(context).also {
        gravity = Gravity.CENTER_VERTICAL
        addView(it, indexOfChild(icon) + 1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        label = it
    }

    /** The row's leading icon, created on first use at the start of the row. */
    private fun iconView(): ImageView = icon ?: ImageView(context).also {
        addView(it, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        icon = it
    }

    /** A second line under the label, created on first use right after the label. */
    private fun line1View(): TextView = line1 ?: TextView(context).also {
        addView(it, indexOfChild(labelView()) + 1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        line1 = it
    }

    /** The action text at the end of the row, created on first use. */
    private fun actionLabelView(): TextView = actionLabel ?: TextView(context).also {
        addView(it, indexOfChild(actionEndIcon), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        actionLabel = it
    }

    /** The row's logo, created on first use at the end of the row. */
    private fun logoView(): ImageView = logo ?: ImageView(context).also {
        addView(it, indexOfChild(actionEndIcon), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        logo = it
    }

    /** A null text hides the second line. */
    fun setLine1Text(text: CharSequence?) {
        val view = line1View()
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /** A line under the first one, created on first use right after it; a null text hides it. */
    private fun line2View(): TextView = line2 ?: TextView(context).also {
        addView(it, indexOfChild(line1View()) + 1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        line2 = it
    }

    /** The icon at the very end of the row that tells where a tap leads, created on first use. */
    private fun actionEndView(): ImageView = actionEndIcon ?: ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        actionEndIcon = it
    }

    fun setLine2Text(text: CharSequence?) {
        val view = line2View()
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setLine2Color(@ColorRes colorRes: Int) {
        line2View().setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** The end of the row: a chevron, an external link icon, or nothing. */
    fun setActionEnd(actionEnd: ListItemSmallView.ActionEnd) {
        val view = actionEndView()
        when (actionEnd) {
            ListItemSmallView.ActionEnd.CHEVRON -> {
                view.setImageResource(R.drawable.ic_chevron_right)
                view.visibility = VISIBLE
            }
            ListItemSmallView.ActionEnd.EXTERNAL_LINK -> {
                view.setImageResource(R.drawable.ic_external_link)
                view.visibility = VISIBLE
            }
            else -> view.visibility = GONE
        }
    }

    /** Runs listener when the row is tapped. */
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setActionLabel(text: CharSequence?) {
        actionLabelView().text = text
    }

    /** Shows drawable at the start of the row when showIcon is true and there is a drawable. */
    fun setIcon(drawable: Drawable?, showIcon: Boolean) {
        val view = iconView()
        view.setImageDrawable(drawable)
        view.visibility = if (showIcon && drawable != null) VISIBLE else GONE
    }

    fun setLabelText(text: CharSequence?) {
        labelView().text = text
    }

    /** Shows drawable at the end of the row when showLogo is true and there is a drawable. */
    fun setLogo(drawable: Drawable?, showLogo: Boolean) {
        val view = logoView()
        view.setImageDrawable(drawable)
        view.visibility = if (showLogo && drawable != null) VISIBLE else GONE
    }
}
