package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A banner that holds a message and its caption, stacked vertically.
 */
open class MessagingBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
