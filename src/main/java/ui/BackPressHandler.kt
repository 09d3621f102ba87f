package ui

/**
 * A screen that may handle the back button itself.
 */
interface BackPressHandler {
    /** Returns true when the screen handled the back press, false to let the host handle it. */
    fun handleBackPressed(): Boolean
}
