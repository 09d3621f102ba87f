@file:JvmName("WalletFragmentExt")

package wallet2

import android.content.Context
import androidx.fragment.app.Fragment
import com.selridex.myaccount.MyAccountContainerActivity

/**
 * The booking whose ticket the wallet opens once it holds it (set when a purchase ends with
 * "refresh the wallet and open the ticket"), kept in the app's preferences.
 */
class PendingBookingStore(context: Context) {
    private val preferences = context.applicationContext
        .getSharedPreferences("wallet_pending_booking", Context.MODE_PRIVATE)

    fun getBookingReference(): String? = preferences.getString(KEY, null)

    fun setBookingReference(bookingReference: String?) {
        preferences.edit().apply { if (bookingReference == null) remove(KEY) else putString(KEY, bookingReference) }.apply()
    }

    private companion object {
        const val KEY = "booking_reference"
    }
}

/** The pending booking store of the fragment's app. */
fun Fragment.pendingBookingStore(): PendingBookingStore = PendingBookingStore(requireContext())

/**
 * Sets the wallet up: opens the account screens at sign-in; the result comes back to
 * onActivityResult with [requestCode].
 */
fun Fragment.startWalletSetup(requestCode: Int) {
    MyAccountContainerActivity.openFromFragment(this, requestCode)
}
