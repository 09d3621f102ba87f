package ticketdeliverymodel

import androidx.annotation.ColorRes

/**
 * An information row of the delivery options list, drawn in the given colour.
 */
class ElviRiaInfoItem(
    val message: String,
    @ColorRes val colorRes: Int
) : ElviRiaMenuItem(null)
