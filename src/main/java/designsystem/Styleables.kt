package designsystem

import com.firsthulltrains.R

/**
 * The styleable attribute sets of the design components.
 */
object Styleables {
    val AlertMessageView: IntArray = R.styleable.AlertMessageView
    const val AlertMessageView_icon: Int = R.styleable.AlertMessageView_icon
    const val AlertMessageView_messageStyle: Int = R.styleable.AlertMessageView_messageStyle
    const val AlertMessageView_messageText: Int = R.styleable.AlertMessageView_messageText
    val IconHeadlineTextView: IntArray = R.styleable.IconHeadlineTextView
    const val IconHeadlineTextView_headerText: Int = R.styleable.IconHeadlineTextView_headerText
    const val IconHeadlineTextView_bodyText: Int = R.styleable.IconHeadlineTextView_bodyText
    const val IconHeadlineTextView_headerIcon: Int = R.styleable.IconHeadlineTextView_headerIcon
    const val IconHeadlineTextView_headerColor: Int = R.styleable.IconHeadlineTextView_headerColor
    const val IconHeadlineTextView_headerStyle: Int = R.styleable.IconHeadlineTextView_headerStyle
}
