package utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** Moves [child] of [parent] to position [index] among its children. */
    @JvmStatic
    fun moveChildToIndex(parent: ViewGroup, child: View, index: Int) {
        parent.removeView(child)
        parent.addView(child, index)
    }
}
