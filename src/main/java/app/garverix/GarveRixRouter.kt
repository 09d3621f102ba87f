package app.garverix

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.firsthulltrains.R
import com.selridex.feature.refunds.models.BeginRefundData

/** Where the Need help screen leads: the summary of the refund begun, or a call to customer services. */
class GarveRixRouter(private val fragment: Fragment) {

    fun navigateToRefund(refundData: BeginRefundData) =
        fragment.findNavController().navigate(R.id.actionToRefundSummary, bundleOf("beginRefundData" to refundData))

    fun call(number: String) = fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}
