package app.fragment.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * The plain base of the booking-flow screens: it injects on attach ([injectDependencies]), lets the
 * screen set itself up in onCreate ([initViews]) and dismisses the dialog it keeps with its view.
 */
abstract class BaseFragment : Fragment() {

    /** The dialog the screen shows, dismissed with its view. */
    protected var dialog: AlertDialog? = null

    /** Sets the screen's injected fields; runs before super.onAttach. */
    open fun injectDependencies() {}

    /** Sets the screen up before its view exists; runs at the start of onCreate. */
    protected open fun initViews() {}

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initViews()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
