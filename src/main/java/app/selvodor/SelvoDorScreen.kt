/*
 * Shows a ticket-selection screen's feedback and manages its toolbar. Feedback takes three forms:
 * an inline error panel switched by a ViewAnimator, non-cancelable dialogs for promo, delivery,
 * seat and generic failures, and a snackbar that triggers a retry. onViewCreated must run before
 * any method that touches binding, and mSelvoDorCoordinator must be assigned before
 * showSnackbarWithAction is called. The controller is called only when the snackbar is dismissed.
 */
package app.selvodor

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.SelvoDorBinding
import common.DeliveryOptions.DeliveryOption
import app.selvodor.controller.SelvoDorController
import com.selridex.app.model.selvodor.TicketService
import com.firsthulltrains.R
import com.google.android.material.snackbar.Snackbar

class SelvoDorScreen(
    activity: Activity,
    private val controller: SelvoDorController
) : SelvoDorView {

    /**
     * The cast throws ClassCastException at construction if the activity is not an
     * AppCompatActivity. The support action bar calls below depend on this type.
     */
    private val activity: AppCompatActivity = activity as AppCompatActivity

    /**
     * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException.
     * Only showSnackbarWithAction reads it.
     */
    lateinit var mSelvoDorCoordinator: CoordinatorLayout
    lateinit var binding: SelvoDorBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigns the lateinit binding that every error, content and toolbar method reads.
        binding = SelvoDorBinding.bind(view)
    }

    override fun showInvalidPromoCode() {
        // The dialog is not cancelable, so its OK button, whose handler dismisses it, is the only
        // way to close it. The other three dialogs follow the same pattern.
        AlertDialog.Builder(activity)
            .setTitle(R.string.ticket_selection_invalid_promo_code_dialog_title)
            .setMessage(R.string.ticket_selection_invalid_promo_code_dialog_description)
            .setPositiveButton(
                R.string.ticket_selection_dialog_positive_button_ok,
                DialogInterface.OnClickListener { dialog, which -> onPromoCodeDialogOk(dialog, which) }
            )
            .setCancelable(false)
            .show()
    }

    override fun showServerError(code: Int) {
        // The code argument is not used, so every server error shows the same generic text.
        // Selecting child 0 then reveals the error panel.
        binding.errorText.text = binding.errorText.context.resources.getString(R.string.server_error_generic)
        binding.stepsErrorContainer.displayedChild = 0
    }

    override fun showError(code: Int, message: String) {
        // The given message is shown verbatim, and the code is unused here as well.
        binding.errorText.text = message
        binding.stepsErrorContainer.displayedChild = 0
    }

    override fun showGenericError() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.ticket_selection_generic_error_dialog_title)
            .setMessage(R.string.ticket_selection_generic_error_dialog_description)
            .setPositiveButton(
                R.string.ticket_selection_dialog_positive_button_ok,
                DialogInterface.OnClickListener { dialog, which -> onGenericErrorOk(dialog, which) }
            )
            .setCancelable(false)
            .show()
    }

    override fun showNoDeliveryOptions() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.ticket_selection_no_delivery_options_available_dialog_title)
            .setMessage(R.string.ticket_selection_no_delivery_options_available_dialog_description)
            .setPositiveButton(
                R.string.ticket_selection_dialog_positive_button_ok,
                DialogInterface.OnClickListener { dialog, which -> onNoDeliveryOptionsOk(dialog, which) }
            )
            .setCancelable(false)
            .show()
    }

    override fun showContent() {
        // Child 1 is the content, replacing the error panel that showServerError and showError
        // select as child 0.
        binding.stepsErrorContainer.displayedChild = 1
    }

    override fun showSeatReservationFailed() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.ticket_selection_seat_reservation_failed_dialog_title)
            .setMessage(R.string.ticket_selection_seat_reservation_failed_dialog_description)
            .setPositiveButton(
                R.string.ticket_selection_dialog_positive_button_ok,
                DialogInterface.OnClickListener { dialog, which -> onSeatReservationFailedOk(dialog, which) }
            )
            .setCancelable(false)
            .show()
    }

    override fun showSnackbarWithAction(
        message: Int,
        ticketService: TicketService,
        deliveryOption: DeliveryOption
    ) {
        // onDismissed runs for every dismissal event, including the LENGTH_SHORT timeout. The
        // retry therefore fires once the snackbar goes, whatever the user does.
        Snackbar.make(mSelvoDorCoordinator, message, Snackbar.LENGTH_SHORT).addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar, event: Int) {
                controller.onRetry(ticketService, deliveryOption)
            }
        }).show()
    }

    /**
     * The flag passes through unchanged: true hides the toolbar and false shows it.
     */
    override fun setToolbarVisible(hideToolbar: Boolean) {
        applyToolbarVisibility(hideToolbar)
    }

    override fun onTitleChanged(title: String, desktop: Boolean) {
        setScreenTitle(title, desktop)
    }

    fun setScreenTitle(title: String, desktop: Boolean) {
        // When desktop is true the activity's action bar title is set; otherwise the fragment
        // toolbar's title is set directly. The safe call leaves the title unchanged when there is
        // no action bar.
        if (desktop) {
            activity.supportActionBar?.title = title
        } else {
            binding.fragmentToolbar.title = title
        }
    }

    /**
     * Hiding only changes visibility. Showing also installs the fragment toolbar as the activity's
     * support action bar, with up navigation and a back content description, so later
     * supportActionBar calls target this toolbar.
     */
    fun applyToolbarVisibility(hideToolbar: Boolean) {
        if (hideToolbar) {
            binding.fragmentToolbar.visibility = View.GONE
        } else {
            binding.fragmentToolbar.visibility = View.VISIBLE
            activity.setSupportActionBar(binding.fragmentToolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
            activity.supportActionBar?.setHomeActionContentDescription(activity.getString(R.string.content_description_back))
        }
    }

    /**
     * Each OK handler only dismisses its dialog, and no controller call follows.
     */
    private fun onPromoCodeDialogOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onSeatReservationFailedOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onGenericErrorOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onNoDeliveryOptionsOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object
}
