package menu

import java.io.Serializable

/**
 * A child entry of a menu list; childType tells the list which row to draw for it.
 */
abstract class BaseMenuItem(open var childType: Int) : Serializable
