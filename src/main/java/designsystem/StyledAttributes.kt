package designsystem

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Reads the view's attributes of the given styleable set with block, then recycles them.
 */
fun applyStyledAttributes(context: Context, attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) {
    val typedArray = context.obtainStyledAttributes(attrs, styleable)
    try {
        typedArray.block()
    } finally {
        typedArray.recycle()
    }
}
