package overlay

import android.content.Context
import android.widget.Toast
import com.firsthulltrains.R

/**
 * The one-time hint shown over the wallet: once with tickets listed, once for the empty wallet.
 * Whether each was shown is kept in the app's preferences.
 */
class WalletOverlay {

    fun onTicketsShown(context: Context?) = showOnce(context, "tickets_shown", R.string.wallet_overlay_tickets)

    fun onNoTicketsShown(context: Context?) = showOnce(context, "no_tickets_shown", R.string.wallet_overlay_no_tickets)

    private fun showOnce(context: Context?, key: String, message: Int) {
        context ?: return
        val preferences = context.getSharedPreferences("wallet_overlay", Context.MODE_PRIVATE)
        if (preferences.getBoolean(key, false)) return
        preferences.edit().putBoolean(key, true).apply()
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
