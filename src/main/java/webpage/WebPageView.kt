package webpage

import app.search.UrlLoadingView

/**
 * The web page part of a screen: set up on the screen's view (onViewCreated), then pointed at a
 * URL; it can show its error view (e.g. when the page's address could not be had).
 */
interface WebPageView : UrlLoadingView {
    fun showErrorView()
}
