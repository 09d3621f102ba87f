/*
 * Stacks three text lines vertically (headline, title, subtitle) and fills all of them in a single
 * bind call. The background is a plain colour set separately through setBackgroundGraphicColor,
 * not a drawn graphic.
 */
package com.selridex.designcomponents.graphicheaders

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * A large header on a coloured graphic: a headline, a title and a line of detail.
 */
class PrimaryLargeGraphicHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val headline = TextView(context)
    private val title = TextView(context)
    private val subtitle = TextView(context)

    init {
        orientation = VERTICAL
        addView(headline)
        addView(title)
        addView(subtitle)
    }

    /**
     * The content description is set on the header itself, not on any of its three lines.
     */
    fun bind(headline: CharSequence?, title: CharSequence?, subtitle: CharSequence?, contentDescription: CharSequence?) {
        this.headline.text = headline
        this.title.text = title
        this.subtitle.text = subtitle
        this.contentDescription = contentDescription
    }

    /**
     * Replaces any background drawable with a solid colour; colour is an ARGB int, not a resource
     * id.
     */
    fun setBackgroundGraphicColor(@ColorInt colour: Int) {
        setBackgroundColor(colour)
    }
}
