/*
 * Shows one booked ticket. onCreate injects the fields, fills the booking reference and ticket id
 * from the intent extras, wires the view-tickets and refund buttons, attaches the presenter and
 * asks it to load the booking. The presenter then answers through the TicketDetailsView methods,
 * each of which writes into a text field or toggles a view of the layout. Loading and both buttons
 * go through the presenter only when it is a TicketDetailsPresenter; with any other presenter
 * nothing loads and the buttons do nothing. Both buttons act on that presenter's current
 * unifiedTicket.
 */
package com.selridex.feature.ticketdetails.mvp

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.ticketdetails.ReviewOrderItem
import app.tickets.basket.TicketDetailsPresenter
import app.tickets.basket.TicketDetailsView
import app.tickets.basket.TicketView
import app.util.GarvoRiaPresenter
import claims.ui.ClaimError
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.feature.refunds.parent.RefundsActivity
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.TicketService
import com.selridex.feature.ticketdetails.ticketcarousel.mvp.TicketCarouselActivity
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.net.models.UserFriendlyException
import flavour.FlavourProvider
import providers.ResourceProvider
import refunds.PostSalesOptions

/**
 * The details of one booked ticket, opened from the wallet by booking reference (and the wallet's
 * id of the ticket, when known).
 */
class TicketDetailsActivity : AppCompatActivity(), TicketDetailsView {

    // Set by TicketDetailsActivityInjector.
    @JvmField var flavourProvider: FlavourProvider? = null
    @JvmField var presenter: TicketView? = null
    @JvmField var presenterOne: GarvoRiaPresenter? = null
    @JvmField var resourceProvider: ResourceProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, since the presenter is read further down.
        App.getInstance().appComponent.inject(this)
        setContentView(R.layout.activity_ticket_details)
        title = getString(R.string.ticket_details_title)
        findViewById<TextView>(R.id.ticketDetailsBookingReference).text =
            getString(R.string.ticket_details_booking_reference, intent.getStringExtra(EXTRA_BOOKING_REFERENCE))
        val ticketId = intent.getStringExtra(EXTRA_TICKET_ID)
        findViewById<TextView>(R.id.ticketDetailsTicketId).text =
            if (ticketId == null) "" else getString(R.string.ticket_details_ticket_id, ticketId)
        findViewById<android.view.View>(R.id.ticketDetailsViewTickets).setOnClickListener {
            (presenter as? TicketDetailsPresenter)?.unifiedTicket?.let { showTicketQr(it) }
        }
        findViewById<android.view.View>(R.id.ticketDetailsRefund).setOnClickListener { refund() }
        presenter?.attachView(this)
        (presenter as? TicketDetailsPresenter)?.load(intent.getStringExtra(EXTRA_BOOKING_REFERENCE).orEmpty())
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    /**
     * Sets a text field by id; a null value shows as empty.
     */
    private fun text(id: Int, value: CharSequence?) {
        findViewById<TextView>(id).text = value
    }

    override fun showTicketAtIndex(ticket: UnifiedTicket, index: Int) {
        // Only the ticket type's title is shown.
        text(R.id.ticketDetailsType, getString(ticket.ticketType.title))
        // Tickets with barcodes (e-tickets) open them in the ticket carousel.
        findViewById<android.view.View>(R.id.ticketDetailsViewTickets).isVisible = !ticket.delivery?.outbound.isNullOrEmpty()
    }

    override fun showServiceDetails(ticketService: TicketService) {
        // A missing location shows as an empty string within the route text.
        text(R.id.ticketDetailsRoute, getString(R.string.ticket_details_route, ticketService.departureLocation.orEmpty(), ticketService.arrivalLocation.orEmpty()))
    }

    override fun showJourneyDates(departureTime: String?, arrivalTime: String?) =
        text(R.id.ticketDetailsDates, listOfNotNull(departureTime, arrivalTime).joinToString(" – "))

    override fun showTicketStatus(ticketStatus: TicketStatus, ticket: UnifiedTicket) = text(R.id.ticketDetailsStatus, ticketStatus.status)

    override fun showMessage(message: String?) = text(R.id.ticketDetailsMessage, message)

    /**
     * Station name, address, booking info and messages all write to the one message field, so the
     * latest call is what shows.
     */
    override fun showStationName(stationName: String?) = showMessage(stationName)

    override fun showAddress(addressLine1: String?, city: String?, postcode: String?) =
        showMessage(listOfNotNull(addressLine1, city, postcode).joinToString(", "))

    override fun showBookingInfo(bookingInfo: ClaimError?) =
        showMessage((bookingInfo as? ClaimError.Api)?.details ?: getString(R.string.ticket_details_network_error))

    override fun setLoading(isLoading: Boolean) {
        findViewById<android.view.View>(R.id.ticketDetailsProgress).isVisible = isLoading
    }

    /**
     * Here visibility only toggles the progress indicator.
     */
    override fun setVisible(isVisible: Boolean) = setLoading(isVisible)

    override fun showErrorDialog(errorMessage: UserFriendlyException, positiveButton: String?, negativeButton: String?,
                                 positiveListener: (() -> Unit)?, negativeListener: (() -> Unit)?) {
        // Each button runs its listener, if one was given, and the dialog then closes.
        AlertDialog.Builder(this).setMessage(errorMessage.message)
            .setPositiveButton(positiveButton) { _, _ -> positiveListener?.invoke() }
            .setNegativeButton(negativeButton) { _, _ -> negativeListener?.invoke() }
            .show()
    }

    override fun provideCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    override fun showTicketQr(ticket: UnifiedTicket?) {
        // A null ticket opens nothing.
        ticket?.let { TicketCarouselActivity.start(this, it) }
    }

    // Post-sales, upgrades and the fare list are not on this screen yet.
    override fun setRefundEnabled(isEnabled: Boolean) {
        findViewById<android.view.View>(R.id.ticketDetailsRefund).isVisible = isEnabled
    }

    /** Opens the refund of the ticket shown; an expired one, or one with tickets past refunding, can't be refunded. */
    private fun refund() {
        // Nothing happens until the presenter has a ticket.
        val ticket = (presenter as? TicketDetailsPresenter)?.unifiedTicket ?: return
        // The first argument is true only for a ticket that is not EXPIRED and has no
        // ticketStatusCount; an expired ticket, or one with a count, passes false.
        RefundsActivity.launch(this, ticket.ticketState != TicketState.EXPIRED && ticket.ticketStatusCount == null,
            intent.getStringExtra(EXTRA_TICKET_ID), ticket.tripId, intent.getStringExtra(EXTRA_BOOKING_REFERENCE))
    }
    override fun showPostSalesOptions(postSalesOptionsData: PostSalesOptions?, confirmationReference: String?, numberOfPassengers: String?, ticketCount: Int?) = Unit
    override fun showPostSalesDetails(ticketType: String?, ticketServiceId: String?, postSalesOptionsData: PostSalesOptions?, originalSearch: OriginalSearch?) = Unit
    override fun showFareList(outboundReviewItem: List<ReviewOrderItem>?, search: OriginalSearch?) = Unit
    override fun showUpgradeFlow(fareClassType: FareClassType?, address1: String?, ticketType: TicketType?, result: UpgradeableFare?,
                                 fareDetails: UpgradeableFare?, operator: TicketService?, firstTicketService: TicketService?) = Unit
    override fun showCancelDialog() = Unit

    companion object {
        /**
         * Intent keys shared by openForBookingWithDefaults and onCreate; anything that starts this
         * activity must use them for its extras to be read back.
         */
        const val EXTRA_BOOKING_REFERENCE = "booking_reference"
        const val EXTRA_TICKET_ID = "kmm_unique_id"

        /** Opens the details of the booking's ticket from [fragment], with the default options. */
        @JvmStatic
        fun openForBookingWithDefaults(fragment: Fragment, bookingReference: String, kmmUniqueId: String?) {
            // The ticket id may be null, which onCreate shows as an empty field.
            fragment.startActivity(
                Intent(fragment.requireContext(), TicketDetailsActivity::class.java)
                    .putExtra(EXTRA_BOOKING_REFERENCE, bookingReference)
                    .putExtra(EXTRA_TICKET_ID, kmmUniqueId)
            )
        }
    }
}
