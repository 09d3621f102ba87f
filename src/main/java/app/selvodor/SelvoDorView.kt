/*
 * The ticket selection host's screen contract. Callers report errors and outcomes through it, and
 * each implementer decides how they are drawn.
 */
package app.selvodor

import android.os.Bundle
import android.view.View
import com.selridex.app.model.selvodor.TicketService
import common.DeliveryOptions.DeliveryOption

/**
 * What the ticket selection host shows: its errors, dialogs, retry snackbar, toolbar and title.
 */
interface SelvoDorView {
    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun showInvalidPromoCode()

    fun showServerError(code: Int)

    fun showError(code: Int, message: String)

    fun showGenericError()

    fun showNoDeliveryOptions()

    fun showContent()

    fun showSeatReservationFailed()

    /**
     * Takes a message resource id, plus the ticket service and delivery option for the snackbar's
     * action.
     */
    fun showSnackbarWithAction(message: Int, ticketService: TicketService, deliveryOption: DeliveryOption)

    fun setToolbarVisible(hideToolbar: Boolean)

    fun onTitleChanged(title: String, desktop: Boolean)
}
