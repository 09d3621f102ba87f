// Stand-in for the Apptentive feedback SDK, which no registry here serves.
package apptentive.com.android.feedback

/**
 * The app key and signature the feedback service is registered with.
 */
class ApptentiveConfiguration(val apptentiveKey: String, val apptentiveSignature: String) {
    var shouldSanitizeLogMessages: Boolean = false
}
