package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A banner that holds a message and its caption, stacked vertically.
 */
open class MessagingBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageView = TextView(context)
    private val linkView = TextView(context)
    private var captionView: TextView? = null

    init {
        orientation = VERTICAL
        addView(messageView)
        linkView.paintFlags = linkView.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        linkView.visibility = View.GONE
        addView(linkView)
    }

    /** How the banner sits in its parent: INSET_WIDTH keeps a margin at both sides. */
    enum class LayoutPositioning {
        INSET_WIDTH
    }

    fun setLayoutPositioning(positioning: LayoutPositioning) {
        val inset = (16 * resources.displayMetrics.density).toInt()
        when (positioning) {
            LayoutPositioning.INSET_WIDTH -> setPadding(inset, paddingTop, inset, paddingBottom)
        }
    }

    /** The caption under the message; null hides it. */
    fun setCaptionText(text: CharSequence?) {
        val view = captionView ?: TextView(context).also {
            addView(it, indexOfChild(messageView) + 1)
            captionView = it
        }
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessageText(text: CharSequence?) {
        messageView.text = text
    }

    /** The link under the message; null hides it. */
    fun setLinkText(text: CharSequence?) {
        linkView.text = text
        linkView.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    fun setLinkOnClickListener(listener: View.OnClickListener?) {
        linkView.setOnClickListener(listener)
    }
}
