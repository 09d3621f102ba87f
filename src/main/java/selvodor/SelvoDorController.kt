package selvodor

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The host of the booking screens: child fragments ask it to show the next screen, set the title
 * or show a dialog.
 */
interface SelvoDorController {
    fun navigateTo(fragment: Fragment)

    fun setTitle(title: String)

    fun showDialogFragment(dialogFragment: DialogFragment)
}
