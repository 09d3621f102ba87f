package app.navigation

/**
 * Reports which screen of a pager is shown: each selection is tracked as a screen view named by
 * the screen's class name.
 */
class AppRouter {
    fun onScreenSelected(screenName: String) {
        tracking.AppRouter(screenName).trackScreen()
    }
}
