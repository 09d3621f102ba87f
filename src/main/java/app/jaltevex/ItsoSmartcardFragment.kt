package app.jaltevex

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dialogs.DialogHelper
import app.fragment.base.BaseFragment
import app.welvimex.model.ItsoSmartcardState
import app.welvimex.viewmodel.ItsoSmartcardViewModel
import com.firsthulltrains.R

/**
 * Base class for fragments that observe the shared smartcard state and NFC availability.
 */

abstract class ItsoSmartcardFragment : BaseFragment() {

    protected lateinit var itsoSmartcardViewModel: ItsoSmartcardViewModel

    /**
     * Must be implemented by subclasses to react to smartcard state changes.
     */
    abstract fun onSmartcardStateChanged(newState: ItsoSmartcardState)

    /**
     * Null states are dropped, so subclasses only ever receive a non-null state.
     */
    private val stateObserver = Observer<ItsoSmartcardState?> { state ->
        state?.let {
            onSmartcardStateChanged(it)
        }
    }

    /**
     * Compared with == true so a null value is treated like NFC being enabled.
     */
    private val nfcObserver = Observer<Boolean> { nfcDisabled ->
        if (nfcDisabled == true) {
            showEnableNfcDialog()
        }
    }

    /**
     * Starts observing smartcard state and NFC state changes. Called from [onResume].
     */
    open fun startObserving() {
        // Re-adding after onStop registers the observers afresh, so LiveData redelivers the latest
        // values. The state callback and the NFC dialog can fire again on each return to the
        // screen.
        itsoSmartcardViewModel.state.observe(viewLifecycleOwner, stateObserver)
        itsoSmartcardViewModel.isNfcDisabled.observe(viewLifecycleOwner, nfcObserver)
    }

    /**
     * Stops observing for all attached observers. Called from [onStop].
     */
    open fun stopObserving() {
        // removeObservers clears every observer tied to this owner, including any a subclass
        // added.
        itsoSmartcardViewModel.state.removeObservers(viewLifecycleOwner)
        itsoSmartcardViewModel.isNfcDisabled.removeObservers(viewLifecycleOwner)
    }

    /**
     * Default implementation of the [onResume] method. Starts observing for state changes.
     */
    override fun onResume() {
        super.onResume()

        startObserving()
    }

    /**
     * Default implementation of the [onStop] method. Stops observing for any state changes.
     */
    override fun onStop() {
        super.onStop()

        stopObserving()
    }

    /**
     * Default implementation that sets up the usage of the shared smartcard view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity so all fragments in it share one instance. Using it before this
        // point throws, since the property is lateinit.
        itsoSmartcardViewModel = ViewModelProvider(requireActivity()).get(ItsoSmartcardViewModel::class.java)
    }

    /**
     * Shows a dialog prompting the user to enable NFC
     */
    open fun showEnableNfcDialog() {
        // With no attached activity, no dialog is shown.
        activity?.let {
            DialogHelper.create(it)
                .setTitle(R.string.itso_bottom_sheet_enable_nfc_dialog_title)
                .setMessage(R.string.itso_bottom_sheet_enable_nfc_dialog_message)
                .setPositiveButton(R.string.settings) { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }
}
