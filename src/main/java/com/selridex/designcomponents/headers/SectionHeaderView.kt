/*
 * Shows up to three stacked lines, and each stays hidden until it is given non-empty text, so
 * unused lines take no space in the layout.
 */
package com.selridex.designcomponents.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/** A section's header: a title, and below it a line of body text and a caption where given. */
class SectionHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title = TextView(context).apply { textSize = 18f }
    private val body = TextView(context)
    private val caption = TextView(context)

    init {
        orientation = VERTICAL
        // All three lines start hidden; only show() makes a line visible.
        listOf(title, body, caption).forEach { addView(it); it.isVisible = false }
    }

    /**
     * Null or empty text hides the line (GONE). For example, setTitles("Trips", null, "") shows
     * only the title.
     */
    private fun TextView.show(text: CharSequence?) {
        this.text = text
        isVisible = !text.isNullOrEmpty()
    }

    fun setTitle(text: CharSequence?) = title.show(text)

    /**
     * Has the same effect as setTitle.
     */
    fun setHeaderText(text: CharSequence?) = title.show(text)

    fun setTitles(title: CharSequence?, body1: CharSequence?, caption: CharSequence?) {
        this.title.show(title)
        body.show(body1)
        this.caption.show(caption)
    }
}
