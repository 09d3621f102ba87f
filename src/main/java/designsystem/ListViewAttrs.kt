package designsystem

import com.firsthulltrains.R

/**
 * The styleable attributes of the list views.
 */
object ListViewAttrs {
    val listDividerAttrs: IntArray = R.styleable.ListDivider
    val dividerStyle: Int = R.styleable.ListDivider_dividerStyle
}
