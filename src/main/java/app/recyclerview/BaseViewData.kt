package app.recyclerview

import androidx.annotation.LayoutRes

/**
 * One row of a BaseRecyclerAdapter list. Its layout id is also its view type.
 */
interface BaseViewData {
    @get:LayoutRes
    val layoutRes: Int
}
