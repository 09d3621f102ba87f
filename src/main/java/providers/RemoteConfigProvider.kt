package providers

import javax.inject.Inject

/**
 * The remotely set switches and values of journey planning. No remote config service can be
 * reached, so each holds its default until set.
 */
open class RemoteConfigProvider @Inject constructor() {

    /** How many weeks ahead timetables are confirmed. */
    private var maxWeeks: Int = 12

    /** Date ranges on which fares may vary, each with the message to show. */
    private var unconfirmedDates: List<UnconfirmedDate> = emptyList()

    /** Whether the unconfirmed-timetable banners are switched on remotely. */
    private var remoteEnabled: Boolean = true

    /** The page that explains unconfirmed timetables; the route and date are added as parameters. */
    private var unconfirmedTimetablesUrl: String = "https://www.hulltrains.co.uk/timetables"

    fun getMaxWeeks(): Int = maxWeeks

    fun setMaxWeeks(weeks: Int) {
        maxWeeks = weeks
    }

    fun getUnconfirmedDates(): List<UnconfirmedDate> = unconfirmedDates

    fun setUnconfirmedDates(dates: List<UnconfirmedDate>) {
        unconfirmedDates = dates
    }

    fun isRemoteEnabled(): Boolean = remoteEnabled

    fun setRemoteEnabled(enabled: Boolean) {
        remoteEnabled = enabled
    }

    /** Whether the search form loads the unconfirmed-timetable dates: the same remote switch. */
    fun isUnconfirmedTimetablesEnabled(): Boolean = remoteEnabled

    fun getUnconfirmedTimetablesUrl(): String = unconfirmedTimetablesUrl

    /** A range of days (yyyy-MM-dd, both included) and the message shown for them. */
    data class UnconfirmedDate(val from: String, val to: String, val message: String)
}
