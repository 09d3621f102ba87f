package app.fragment.base

import android.content.Context

/**
 * The plain base of the booking-flow screens, a [BaseFragment2]: it injects on attach
 * ([injectDependencies]); the screen sets itself up in onCreate ([initViews]) and the dialog it
 * keeps is dismissed with its view.
 */
abstract class BaseFragment : BaseFragment2() {

    /** Sets the screen's injected fields; runs before super.onAttach. */
    open fun injectDependencies() {}

    /** Sets the screen up before its view exists; runs at the start of onCreate. */
    override fun initViews() {}

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
