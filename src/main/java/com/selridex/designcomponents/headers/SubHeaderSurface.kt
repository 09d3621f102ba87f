/*
 * A text view whose only addition is setTitleText, which sets the shown text; the class is open
 * for subclasses.
 */
package com.selridex.designcomponents.headers

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A sub-header on a surface background.
 */
open class SubHeaderSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTitleText(text: CharSequence?) {
        this.text = text
    }
}
