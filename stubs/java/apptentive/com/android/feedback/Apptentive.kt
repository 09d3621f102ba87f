// Stand-in for the Apptentive feedback SDK, which no registry here serves. It keeps what it is
// told on this device: no feedback server is reached and no message centre is shown.
package apptentive.com.android.feedback

import android.app.Application

object Apptentive {
    private var configuration: ApptentiveConfiguration? = null
    private val engagedEvents = mutableListOf<String>()
    private val personData = mutableMapOf<String, String?>()
    private val deviceData = mutableMapOf<String, String?>()
    private var pushToken: String? = null

    @JvmStatic
    fun register(application: Application, configuration: ApptentiveConfiguration) {
        this.configuration = configuration
    }

    @JvmStatic
    fun setPushNotificationIntegration(application: Application, pushProvider: Int, token: String) {
        pushToken = token
    }

    @JvmStatic
    fun engage(event: String) {
        if (configuration != null) engagedEvents.add(event)
    }

    @JvmStatic
    fun addCustomPersonData(key: String, value: String?) {
        personData[key] = value
    }

    @JvmStatic
    fun addCustomDeviceData(key: String, value: String?) {
        deviceData[key] = value
    }

    @JvmStatic
    fun showMessageCenter() {
    }

    /** Stand-in only, for tests: the events engaged since registration, oldest first. */
    @JvmStatic
    fun engagedEvents(): List<String> = engagedEvents.toList()
}
