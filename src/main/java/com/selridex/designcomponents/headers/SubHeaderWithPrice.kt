package com.selridex.designcomponents.headers

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat

/**
 * A sub-header with a header line and a body line at the start and a price at the end. The price
 * is either plain text (setPriceText) or Compose content (setHeaderPriceContent).
 */
open class SubHeaderWithPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val headerText = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val bodyText = TextView(context)
    private val priceText = TextView(context).apply { gravity = Gravity.END }
    private val priceContent = ComposeView(context)

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(headerText)
            addView(bodyText)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(priceText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(priceContent, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        priceContent.visibility = GONE
    }

    fun setHeaderText(text: CharSequence?) {
        headerText.text = text
    }

    fun setBodyText(text: CharSequence?) {
        bodyText.text = text
        bodyText.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /** Shows text as the price, in place of any Compose price content. */
    fun setPriceText(text: CharSequence?) {
        priceText.text = text
        priceText.visibility = VISIBLE
        priceContent.visibility = GONE
    }

    /**
     * Shows price as the price in the colour resource colorRes (the current colour when it is 0),
     * bold when bold is true.
     */
    fun setPriceColor(@ColorRes colorRes: Int, price: CharSequence?, bold: Boolean) {
        setPriceText(price)
        if (colorRes != 0) {
            priceText.setTextColor(ContextCompat.getColor(context, colorRes))
        }
        priceText.typeface = Typeface.create(Typeface.DEFAULT, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    /** Shows content as the price, in place of the text price. */
    fun setHeaderPriceContent(content: @Composable () -> Unit) {
        priceContent.setContent(content)
        priceContent.visibility = VISIBLE
        priceText.visibility = GONE
    }
}
