package refundflow

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import callback.ActivityCallback
import com.firsthulltrains.R
import com.selridex.feature.refunds.parent.RefundsActivity

/**
 * A screen of the refund flow: it injects itself before it is created, shows the flow's cancel
 * action and reaches the flow's state and host through its RefundsActivity.
 */
abstract class BaseFragment : Fragment() {

    open fun injectDependencies() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onCloseRequested()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_refunds, menu)
    }

    /** Back: the previous screen of the flow, or out of the flow from its first. */
    open fun onCloseRequested() {
        if (!findNavController().navigateUp()) refundsCallback().closeScreen()
    }

    fun getRefundsActivity() = activity as RefundsActivity

    fun refundsCallback(): ActivityCallback = getRefundsActivity().activityCallback

    /** The refund being put together. */
    fun refundState(): RefundRequest = getRefundsActivity().refundRequest

    val preferences: RefundRequest get() = refundState()

    fun openWebUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun openWebPage(url: String) = openWebUrl(url)
}
