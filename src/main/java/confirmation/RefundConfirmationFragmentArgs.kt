package confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The confirmation screen's argument: whether the refund was submitted (else only requested). */
class RefundConfirmationFragmentArgs(val refundData: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RefundConfirmationFragmentArgs(bundle.getBoolean("refundData"))
    }
}
