package o6

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.welvimex.viewmodel.ItsoSmartcardViewModel

/**
 * Base of the app's dialogs: injects on attach, decides once whether the user may dismiss the
 * dialog, and shares the activity's smartcard view model, to which the dialogs report.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** The activity-scoped smartcard view model; only usable once the dialog is attached. */
    protected val viewModel: ItsoSmartcardViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ItsoSmartcardViewModel::class.java)
    }

    /** Fills the dialog's @Inject fields; called before [onAttach] goes on. */
    protected abstract fun injectDependencies()

    /** Whether a back press or a tap outside closes the dialog. */
    open fun isDismissible(): Boolean = true

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDismissible()
    }

    /** Closes the dialog, also after the state was saved; does nothing once it is gone. */
    fun dismissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
