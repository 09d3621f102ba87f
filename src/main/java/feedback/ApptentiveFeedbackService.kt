/*
 * Sends the app's feedback and tracking data to the Apptentive SDK. register configures and
 * registers the SDK with the application and links push notifications when a Firebase token is
 * already available. The other methods call Apptentive's static API, so they depend on register
 * having run first. Region, device id and mTickets install status are recorded as custom person or
 * device data.
 */
package feedback

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings

import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveConfiguration

import com.selridex.app.persistence.PreferencesManager
import com.google.firebase.iid.FirebaseInstanceId

class ApptentiveFeedbackService(private val preferencesManager: PreferencesManager) : EventTracker {

    override fun register(application: Application) {
        val config = ApptentiveConfiguration("YOUR_APPTENTIVE_KEY", "YOUR_APPTENTIVE_SIGNATURE")
        // Asks the SDK to hide sensitive values in its log output.
        config.shouldSanitizeLogMessages = true
        Apptentive.register(application, config)
        // Push integration is set up only if Firebase already holds a token; a null token skips
        // it, and nothing here retries later.
        FirebaseInstanceId.getInstance().token?.let {
            Apptentive.setPushNotificationIntegration(application,
                    0, it)
        }
    }

    override fun engageEvent(context: Context, key: String) {
        Apptentive.engage(key)
    }

    override fun addRegionData() {
        val region = preferencesManager.getRegionSelected()
        // With no region saved nothing is recorded; otherwise the region's name is stored under
        // "Bus Region".
        region?.let { Apptentive.addCustomPersonData("Bus Region", it.name) }
    }

    override fun addInstalledAppData(context: Context){
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage("com.selridex.first.mtickets")
        // getLaunchIntentForPackage returns null when that package is not installed or has no
        // launcher activity.
        val mticketState = if (intent!= null) "mTicket App Installed" else "mTicket App NOT installed"
        Apptentive.addCustomDeviceData(key = "mTickets App Installed", value = mticketState)
    }

    override fun addDeviceId(context: Context){
        // Suppresses the lint warning on reading the hardware-bound ANDROID_ID.
        @SuppressLint("HardwareIds")
        val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID)
        Apptentive.addCustomPersonData("Device Id", androidId)
    }

    override fun showMessageCenter(context: Context) {
        Apptentive.showMessageCenter()
    }
}
