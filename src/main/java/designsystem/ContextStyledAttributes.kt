package designsystem

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Reads the styled attributes of a view's XML and recycles them once block has run.
 */
fun Context.getStyledAttributes(attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) {
    applyStyledAttributes(this, attrs, styleable, block)
}
