package ticketdeliverymodel

import menu.BaseMenuItem

/**
 * A group of the delivery options list: a heading and its options.
 */
open class ElviRiaMenuItem(
    val title: String?,
    val children: MutableList<BaseMenuItem> = mutableListOf()
)
