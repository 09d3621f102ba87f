package com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.fragment.base.BaseActivity
import app.reservation.ReservationView
import app.reserveseats.ReserveSeatsContract
import app.reserveseats.injection.ReserveSeatsView
import app.seatreservation.SeatReservationAnalytics
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.net.models.UserFriendlyException
import menu.AppScope
import menu.ParentMenuItem
import utils.NetworkHelper
import javax.inject.Inject

/**
 * Hosts the seat reservation options (drawn by [reservationView]) for the basket's trip. The
 * chosen options are reserved through [ticketPresenter]; a confirmed reservation returns RESULT_OK
 * with the options in AppScope, closing returns RESULT_CANCELED.
 */
class ReserveSeatsActivity : BaseActivity(), ReserveSeatsView {

    @Inject
    lateinit var ticketPresenter: ReserveSeatsContract

    @Inject
    lateinit var preferences: PreferencesManager

    @Inject
    lateinit var reservationView: ReservationView

    @Inject
    lateinit var seatReservationAnalytics: SeatReservationAnalytics

    private var tripId = 0

    override fun inject() {
        App.getInstance().appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tripId = intent.getIntExtra(EXTRA_TRIP_ID, 0)
        val root = layoutInflater.inflate(R.layout.fragment_seat_reservation, null)
        setContentView(root)
        // A first start hands the options view the caller's extras (is_return) as its state.
        reservationView.onViewCreated(root, savedInstanceState ?: intent.extras)
        root.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { cancelReservation() }
    }

    override fun onBackPressed() {
        cancelReservation()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) ticketPresenter.cancel()
    }

    /**
     * The options view hands over the chosen option codes; they are reserved on the trip given by
     * the caller.
     */
    override fun showSeatMap(
        codes: ArrayList<String>,
        isDora: Boolean,
        hasApprox: Boolean,
        hasDora: Boolean,
        deckCount: Int,
        availableSeats: Int
    ) {
        ticketPresenter.makeReservation(
            tripId,
            MakeReservationRequest(
                isSelected = codes.isNotEmpty(),
                isReturnTrip = hasApprox,
                selectedReservationsIds = codes
            )
        )
    }

    override fun showReservation(data: MakeReservationData) {
        reservationView.onReservationResponse(data)
    }

    /**
     * Called by the options view once the reservation is confirmed, with the options reserved.
     */
    override fun showCoaches(coaches: List<ParentMenuItem>) {
        reservationView.dismissProgressDialog()
        AppScope.setParentMenuItems(ArrayList(coaches))
        setResult(Activity.RESULT_OK, getResultIntent())
        finish()
    }

    override fun showError(exception: UserFriendlyException) {
        showMessage(exception.message ?: getString(R.string.unknown_error))
    }

    override fun showMessage(s: String?) {
        reservationView.dismissProgressDialog()
        if (reservationView.hasErrorShown()) return
        AlertDialog.Builder(this)
            .setMessage(s ?: getString(R.string.unknown_error))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun hideLoading() {
        reservationView.dismissProgressDialog()
    }

    /**
     * Asked for when there is no network: nothing was sent, and the user is told why.
     */
    override fun clearSelection() {
        reservationView.dismissProgressDialog()
        NetworkHelper.show(window.decorView.rootView, this)
    }

    private fun cancelReservation() {
        setResult(Activity.RESULT_CANCELED, getResultIntent())
        finish()
    }

    companion object {
        private const val EXTRA_TRIP_ID = "trip_id"
        private const val EXTRA_IS_RETURN = "is_return"

        /**
         * tripId is the basket trip the seats are reserved on.
         */
        @JvmStatic
        fun start(target: Fragment, requestCode: Int, tripId: Int, basketData: BasketData) {
            val intent = Intent(target.context, ReserveSeatsActivity::class.java)
                .putExtra(EXTRA_TRIP_ID, tripId)
                .putExtra(EXTRA_IS_RETURN, basketData.basketDetails?.isReturn ?: false)
            target.startActivityForResult(intent, requestCode)
        }
    }
}
