/*
 * Gathers the styleable sets and attribute indices that the list divider, divider chip and empty
 * views read from their XML.
 */
package designsystem

import com.firsthulltrains.R

/**
 * The styleable attributes of the list views.
 */
object ListViewAttrs {
    /**
     * Each IntArray is the set passed to obtainStyledAttributes; the Int entries after it are
     * indices into the TypedArray obtained for that set only.
     */
    val listDividerAttrs: IntArray = R.styleable.ListDivider
    val dividerStyle: Int = R.styleable.ListDivider_dividerStyle
    val listDividerChipAttrs: IntArray = R.styleable.ListDividerChipView
    val chipText: Int = R.styleable.ListDividerChipView_chipText
    val chipIcon: Int = R.styleable.ListDividerChipView_chipIcon
    val chipWarningEnabled: Int = R.styleable.ListDividerChipView_chipWarningEnabled
    /**
     * The empty view's eight attribute indices below are read from a TypedArray obtained with this
     * set.
     */
    val listEmptyViewAttrs: IntArray = R.styleable.ListEmptyView
    val titleTopText: Int = R.styleable.ListEmptyView_titleTopText
    val image: Int = R.styleable.ListEmptyView_image
    val titleBottomText: Int = R.styleable.ListEmptyView_titleBottomText
    val subtitleBottomText: Int = R.styleable.ListEmptyView_subtitleBottomText
    val extraInfo1Text: Int = R.styleable.ListEmptyView_extraInfo1Text
    val extraInfo2Text: Int = R.styleable.ListEmptyView_extraInfo2Text
    val extraInfo3Text: Int = R.styleable.ListEmptyView_extraInfo3Text
    val buttonText: Int = R.styleable.ListEmptyView_buttonText
}
