/*
 * Lays out a horizontal row where the start label takes all spare width and the end label wraps
 * its value, aligned to the end. The start label can also come from android:text in XML.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A summary row: a label at the start and its value at the end.
 */
open class ListSummaryCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val labelStart = TextView(context)
    protected val labelEnd = TextView(context).apply { gravity = Gravity.END }

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 lets the start label fill whatever space the end label leaves.
        addView(labelStart, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(labelEnd, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The row's label may be given in the layout as android:text.
        attrs?.let {
            // A reference such as @string/x yields its id here, while a literal string yields 0,
            // so the raw attribute value is used instead. If android:text is absent, the label is
            // set to null.
            val textRes = it.getAttributeResourceValue(ANDROID_NS, "text", 0)
            setLabelStartText(if (textRes != 0) context.getText(textRes) else it.getAttributeValue(ANDROID_NS, "text"))
        }
    }

    /**
     * This method is open and called from init, so an override runs before the subclass's own
     * property initialisers have run.
     */
    open fun setLabelStartText(text: CharSequence?) {
        labelStart.text = text
    }

    open fun setLabelEndText(text: CharSequence?) {
        labelEnd.text = text
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
