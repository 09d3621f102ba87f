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

    private companion object {
        const val KEY_LINKED = "linked"
    }
}
