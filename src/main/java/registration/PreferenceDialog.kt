package registration

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.firsthulltrains.R

/**
 * Tells the customer that their account was made but their contact preferences could not be
 * saved, and that they can set them later from My Account.
 */
class PreferenceDialog : DialogFragment() {

    companion object {
        private const val TAG = "PreferenceDialog"

        /** Shows the dialog unless it is already showing. */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                PreferenceDialog().show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.preference_dialog_title)
            .setMessage(R.string.preference_dialog_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
}
