package app.bookingdetails

import analytics.Analytics2
import analytics.AnalyticsScreen

/**
 * Drives a BookingDetailsView: reports the screen to analytics when the view attaches, and passes
 * the user's back and retry on to the view.
 */
class BookingDetailsPresenter(private val analytics: Analytics2) {

    private var view: BookingDetailsView? = null

    fun attachView(view: BookingDetailsView) {
        this.view = view
        analytics.trackScreen(AnalyticsScreen.builder().screenName("Booking details").build())
    }

    fun detachView() {
        view = null
    }

    fun onBackPressed() {
        view?.navigateBack()
    }

    /** Shows the loading state and has the view load the booking again. */
    fun onRetry() {
        view?.showLoading()
        view?.refresh()
    }
}
