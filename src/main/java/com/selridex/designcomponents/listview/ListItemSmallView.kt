package com.selridex.designcomponents.listview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A compact list row: one line of text with an optional action label at its end.
 */
open class ListItemSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the end of the row shows. */
    enum class ActionEnd {
        NONE,
        ACTION_LABEL,
        /** A chevron: the row opens a screen in the app. */
        CHEVRON,
        /** An external link icon: the row opens outside the app. */
        EXTERNAL_LINK
    }

    private val line1 = TextView(context)
    private val actionLabelView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(line1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionLabelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        updateActionEnd()
    }

    /** The action text at the end of the row; shown unless actionEnd is NONE or it is empty. */
    var actionLabel: CharSequence?
        get() = actionLabelView.text
        set(value) {
            actionLabelView.text = value
            updateActionEnd()
        }

    var actionEnd: ActionEnd = ActionEnd.ACTION_LABEL
        set(value) {
            field = value
            updateActionEnd()
        }

    fun setLine1Text(text: CharSequence?) {
        line1.text = text
    }

    fun setActionLabelColor(@ColorRes colorRes: Int) {
        actionLabelView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** Runs listener with this row when the row is tapped. */
    fun setClickListener(listener: (View) -> Unit) {
        setOnClickListener(listener)
    }

    private fun updateActionEnd() {
        actionLabelView.visibility =
            if (actionEnd == ActionEnd.NONE || actionLabelView.text.isNullOrEmpty()) GONE else VISIBLE
    }
}
