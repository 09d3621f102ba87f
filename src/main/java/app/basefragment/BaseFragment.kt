package app.basefragment

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.welvimex.viewmodel.ItsoSmartcardViewModel
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the screens that show a direct-fulfilment ticket and follow its load onto a smartcard:
 * it injects on attach, keeps the open dialog and the ticket on show, and reports the outcome of
 * the activity's smartcard load through [onPaymentSuccess] and [onPaymentError].
 */
abstract class BaseFragment : Fragment() {

    enum class ErrorType {
        /** NFC is switched off, so no card can be read. */
        NFC_DISABLED,
        /** The ticket could not be written to the card. */
        LOAD_FAILED
    }

    /** The dialog the screen shows, dismissed with its view. */
    protected var dialog: Dialog? = null

    /** The direct-fulfilment ticket on show, if any. */
    protected var ticket: DirectFulfillmentTicket? = null

    protected val toaster: Toaster
        get() = Toaster(requireContext())

    /** The scope of the screen's view: its work ends with the view. */
    val coroutineScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    protected abstract fun injectDependencies()

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    /**
     * Keeps the ticket and follows the activity's smartcard load for it.
     */
    protected fun displayTicket(ticket: DirectFulfillmentTicket) {
        this.ticket = ticket
        val viewModel = ViewModelProvider(requireActivity()).get(ItsoSmartcardViewModel::class.java)
        viewModel.result.removeObservers(viewLifecycleOwner)
        viewModel.isNfcDisabled.removeObservers(viewLifecycleOwner)
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                null -> Unit
                is ItsoSmartcardViewModel.Result.Failed -> onPaymentError(ErrorType.LOAD_FAILED)
                else -> onPaymentSuccess(result)
            }
        }
        viewModel.isNfcDisabled.observe(viewLifecycleOwner) { disabled ->
            if (disabled == true) onPaymentError(ErrorType.NFC_DISABLED)
        }
    }

    open fun onPaymentSuccess(isSuccess: ItsoSmartcardViewModel.Result) {
    }

    open fun onPaymentError(error: ErrorType) {
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
