package feedback

import android.app.Application
import android.content.Context

/**
 * The in-app feedback service: registered when the app starts, then told of events and of
 * data about the user and the device, and asked to show its message centre.
 */
interface EventTracker {
    fun register(application: Application)
    fun engageEvent(context: Context, key: String)
    fun addRegionData()
    fun addInstalledAppData(context: Context)
    fun addDeviceId(context: Context)
    fun showMessageCenter(context: Context)

    /**
     * Sends a named event: the same as engageEvent.
     */
    fun track(context: Context, key: String) = engageEvent(context, key)
}
