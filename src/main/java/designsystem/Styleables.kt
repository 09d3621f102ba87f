/*
 * Gathers the styleable sets of the alert message, icon headline, tag and three linkable text
 * views, each followed by the indices of its attributes, for use with applyStyledAttributes or
 * getStyledAttributes.
 */
package designsystem

import com.firsthulltrains.R

/**
 * The styleable attribute sets of the design components.
 */
object Styleables {
    /**
     * The sets are plain vals because Kotlin allows const only for primitives and strings; the
     * indices are Ints, so they are const and can be inlined where they are used.
     */
    val AlertMessageView: IntArray = R.styleable.AlertMessageView
    /**
     * An index is valid only in a TypedArray obtained with its own set, here AlertMessageView.
     */
    const val AlertMessageView_icon: Int = R.styleable.AlertMessageView_icon
    const val AlertMessageView_messageStyle: Int = R.styleable.AlertMessageView_messageStyle
    const val AlertMessageView_messageText: Int = R.styleable.AlertMessageView_messageText
    val IconHeadlineTextView: IntArray = R.styleable.IconHeadlineTextView
    const val IconHeadlineTextView_headerText: Int = R.styleable.IconHeadlineTextView_headerText
    const val IconHeadlineTextView_bodyText: Int = R.styleable.IconHeadlineTextView_bodyText
    const val IconHeadlineTextView_headerIcon: Int = R.styleable.IconHeadlineTextView_headerIcon
    const val IconHeadlineTextView_headerColor: Int = R.styleable.IconHeadlineTextView_headerColor
    const val IconHeadlineTextView_headerStyle: Int = R.styleable.IconHeadlineTextView_headerStyle
    /**
     * Its text and textColor indices belong to TagTextView and need not equal the like-named
     * LinkableTextView ones.
     */
    val TagTextView: IntArray = R.styleable.TagTextView
    const val TagTextView_text: Int = R.styleable.TagTextView_text
    const val TagTextView_textColor: Int = R.styleable.TagTextView_textColor
    const val TagTextView_tagBackground: Int = R.styleable.TagTextView_tagBackground
    /**
     * The three linkable text sets each carry the same seven attribute names, so a view reading
     * one of them must use that set's own prefixed indices.
     */
    val LinkableTextView: IntArray = R.styleable.LinkableTextView
    const val LinkableTextView_textSize: Int = R.styleable.LinkableTextView_textSize
    const val LinkableTextView_mainText: Int = R.styleable.LinkableTextView_mainText
    const val LinkableTextView_textColor: Int = R.styleable.LinkableTextView_textColor
    const val LinkableTextView_actionText: Int = R.styleable.LinkableTextView_actionText
    const val LinkableTextView_actionIcon: Int = R.styleable.LinkableTextView_actionIcon
    const val LinkableTextView_actionColor: Int = R.styleable.LinkableTextView_actionColor
    const val LinkableTextView_actionIconAlignment: Int = R.styleable.LinkableTextView_actionIconAlignment
    /**
     * Read by the block form of the linkable text; using the plain LinkableTextView indices here
     * would read positions from another set.
     */
    val LinkableTextViewBlock: IntArray = R.styleable.LinkableTextViewBlock
    const val LinkableTextViewBlock_textSize: Int = R.styleable.LinkableTextViewBlock_textSize
    const val LinkableTextViewBlock_mainText: Int = R.styleable.LinkableTextViewBlock_mainText
    const val LinkableTextViewBlock_textColor: Int = R.styleable.LinkableTextViewBlock_textColor
    const val LinkableTextViewBlock_actionText: Int = R.styleable.LinkableTextViewBlock_actionText
    const val LinkableTextViewBlock_actionIcon: Int = R.styleable.LinkableTextViewBlock_actionIcon
    const val LinkableTextViewBlock_actionColor: Int = R.styleable.LinkableTextViewBlock_actionColor
    const val LinkableTextViewBlock_actionIconAlignment: Int = R.styleable.LinkableTextViewBlock_actionIconAlignment
    /**
     * The half-block set, with the same seven attribute names as the other two linkable sets.
     */
    val LinkableTextViewHalfBlock: IntArray = R.styleable.LinkableTextViewHalfBlock
    const val LinkableTextViewHalfBlock_textSize: Int = R.styleable.LinkableTextViewHalfBlock_textSize
    const val LinkableTextViewHalfBlock_mainText: Int = R.styleable.LinkableTextViewHalfBlock_mainText
    const val LinkableTextViewHalfBlock_textColor: Int = R.styleable.LinkableTextViewHalfBlock_textColor
    const val LinkableTextViewHalfBlock_actionText: Int = R.styleable.LinkableTextViewHalfBlock_actionText
    const val LinkableTextViewHalfBlock_actionIcon: Int = R.styleable.LinkableTextViewHalfBlock_actionIcon
    const val LinkableTextViewHalfBlock_actionColor: Int = R.styleable.LinkableTextViewHalfBlock_actionColor
    const val LinkableTextViewHalfBlock_actionIconAlignment: Int = R.styleable.LinkableTextViewHalfBlock_actionIconAlignment
}
