package app.delivery

import android.net.Uri
import providers.RemoteConfigProvider

/**
 * Builds the address of the unconfirmed-timetables page for a route and a day.
 */
object ElviRiaBinding {

    /** Null when there is no page address or the route is not known. */
    @JvmStatic
    fun buildUrl(
        remoteConfig: RemoteConfigProvider,
        origin: String?,
        destination: String?,
        date: String?
    ): String? {
        val base = remoteConfig.getUnconfirmedTimetablesUrl()
        if (base.isEmpty() || origin.isNullOrEmpty() || destination.isNullOrEmpty()) return null
        val builder = Uri.parse(base).buildUpon()
            .appendQueryParameter("origin", origin)
            .appendQueryParameter("destination", destination)
        if (!date.isNullOrEmpty()) builder.appendQueryParameter("date", date)
        return builder.build().toString()
    }
}
