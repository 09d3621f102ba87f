package config

import android.content.Context
import javax.inject.Inject

/**
 * Remembers on the device whether the signed-in customer's Nectar card is linked to their account:
 * null until a link has been recorded either way.
 */
open class TicketRowCallbacks @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences("nectar_link", Context.MODE_PRIVATE)

    open fun isNectarLinked(): Boolean? =
        if (prefs.contains(KEY_LINKED)) prefs.getBoolean(KEY_LINKED, false) else null

    open fun setNectarLinked(linked: Boolean) {
        prefs.edit().putBoolean(KEY_LINKED, linked).apply()
    }

    /**
     * Remote switches of the review screen, as last fetched and stored under [REMOTE_CONFIG]:
     * whether legs with optional seat reservations say so (null until the remote config has said),
     * and whether the admin fee of a change of journey is shown (off until switched on).
     */
    open fun isOptionalSeatEnabled(): Boolean? =
        remoteConfig.takeIf { it.contains(KEY_OPTIONAL_SEAT) }?.getBoolean(KEY_OPTIONAL_SEAT, false)

    open fun isAdminFeeEnabled(): Boolean = remoteConfig.getBoolean(KEY_ADMIN_FEE, false)

    /** Whether the Standard Premium upsell (its banner and the one-time guide) is switched on; off until the remote config says. */
    open fun isStdPremiumEnabled(): Boolean = remoteConfig.getBoolean(KEY_STD_PREMIUM, false)

    /** Whether web pages (the payment page) keep showing when a page load reports an error; off until the remote config says. */
    open fun isErrorIgnored(): Boolean = remoteConfig.getBoolean(KEY_WEB_ERROR_IGNORED, false)

    /** Whether web pages (the payment page) load without the cache; off until the remote config says. */
    open fun isCacheEnabled(): Boolean = remoteConfig.getBoolean(KEY_WEB_NO_CACHE, false)

    private val remoteConfig = context.getSharedPreferences(REMOTE_CONFIG, Context.MODE_PRIVATE)

    private companion object {
        const val KEY_LINKED = "linked"
        const val REMOTE_CONFIG = "remote_config"
        const val KEY_OPTIONAL_SEAT = "optional_seat_enabled"
        const val KEY_ADMIN_FEE = "admin_fee_enabled"
        const val KEY_STD_PREMIUM = "std_premium_enabled"
        const val KEY_WEB_ERROR_IGNORED = "web_error_ignored"
        const val KEY_WEB_NO_CACHE = "web_no_cache"
    }
}
