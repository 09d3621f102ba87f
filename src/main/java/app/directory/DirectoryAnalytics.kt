package app.directory

import javax.inject.Inject
import timber.log.Timber

/**
 * Records the account menu's tracked events: opening bookings, opening the eVouchers link and
 * logging out.
 */
open class DirectoryAnalytics @Inject constructor() {

    open fun trackBookings() = track("directory_bookings")

    open fun trackPrimaryToken() = track("directory_evouchers")

    open fun trackLogout() = track("directory_logout")

    private fun track(event: String) {
        Timber.i("analytics event: %s", event)
    }
}
