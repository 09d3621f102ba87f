/*
 * Defines the closed set of menu entry shapes the directory presenter builds: a header from a
 * string resource, a header from literal text, a clickable action with optional icons and
 * description, and a submenu of nested entries.
 */
package app.directory

sealed class DirectoryMenuItem {

    data class DirectoryMenuItemText(val stringId: Int) : DirectoryMenuItem()
    data class DirectoryMenuItemTextString(val text: String) : DirectoryMenuItem()

    data class DirectoryMenuItemAction(
            val stringId: Int,
            val iconId: Int,
            val actionIconId: Int? = null,
            val descriptionId: Int? = null,
            val action: () -> Unit) : DirectoryMenuItem()

    data class DirectoryMenuItemSubmenu(
            val stringId: Int,
            val iconId: Int,
            val actionIconId: Int?,
            val submenu: List<DirectoryMenuItem>) : DirectoryMenuItem()
}
