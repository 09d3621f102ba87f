/*
 * Drives the seat reservation screen and hands the selected seat options to the ReserveSeatsView
 * controller. onViewCreated binds the layout, restores saved selections and the return flag, sets
 * up the list and then populates it. The injected fields must be set before that, because the
 * analytics and flavourProvider are read there. Confirming shows a progress dialog and asks the
 * controller for the seat map. The reservation result comes back through onReservationResponse,
 * which either shows coaches or raises an error alert and records that an error was shown.
 */
package app.reservation

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentSeatReservationBinding
import flavour.FlavourProvider
import app.reserveseats.injection.ReserveSeatsView
import app.seatreservation.SeatReservationAnalytics
import menu.ParentMenuItem
import menu.ScopeWrapper
import app.seats.options.SeatOptionAdapter
import app.seats.options.SeatRepository
import common.DialogFactory
import app.common.NetworkHelper
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.firsthulltrains.R
import javax.inject.Inject

class SeatReservationFragment(private val controller: ReserveSeatsView) : ReservationView, SeatOptionAdapter.SeatOptionListener {

    /**
     * Assigned in onViewCreated; any method that touches binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSeatReservationBinding

    @Inject
    lateinit var mSeatReservationAnalytics: SeatReservationAnalytics
    /**
     * Taken from the view in onViewCreated. While it is null, alerts and the default seat options
     * are skipped.
     */
    private var context: Context? = null
    private var adapter: SeatOptionAdapter? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Set only by showErrorDialog and never reset here; callers read it through hasErrorShown.
     */
    private var errorShown: Boolean = false
    /**
     * Only restored from the "is_return" saved-state key, and then passed on to showSeatMap.
     */
    private var isReturn: Boolean = false

    private fun showProgressDialog(@StringRes messageRes: Int) {
        // A dialog that is still showing is cancelled and dismissed before its reference is
        // replaced, so it is not left on screen with no handle.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.cancel()
            progressDialog!!.dismiss()
        }
        progressDialog = DialogFactory.createProgressDialog(context, messageRes)
    }

    private fun showErrorDialog(message: String) {
        mSeatReservationAnalytics.trackError(message)
        // The flag is set before the alert appears, so hasErrorShown already reports true while
        // the alert is up.
        errorShown = true
        dismissProgressDialog()
        showAlert(context, message, controller)
    }

    private fun updateConfirmButton(enabled: Boolean) {
        binding.confirmButtonContainer.confirmButton.isEnabled = enabled
        binding.confirmButtonContainer.confirmButton.isClickable = enabled
    }

    private fun setupRecyclerView(context: Context) {
        adapter = SeatOptionAdapter(context)
        binding.seatOptionsRecyclerView.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(binding.seatOptionsRecyclerView.context, DividerItemDecoration.VERTICAL)
        binding.seatOptionsRecyclerView.addItemDecoration(dividerItemDecoration)
        binding.seatOptionsRecyclerView.adapter = this.adapter
        // Registering this fragment as the listener lets the adapter call back through
        // SeatOptionListener.
        adapter?.setListener(this)
        binding.seatOptionsRecyclerView.isFocusable = false
    }

    private fun showAlert(context: Context?, message: String, controller: ReserveSeatsView?) {
        context?.let {
            AlertDialog.Builder(it).apply {
                this.create().apply {
                    setTitle(context.getString(R.string.attention))
                    setMessage(message)
                    setButton(
                        AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.seat_picker_ok)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        // Closing the alert also asks the controller to hide its loading state.
                        controller?.hideLoading()
                    }
                    show()
                }
            }
        }
    }

    override fun onReservationResponse(data: MakeReservationData?) {
        data?.let {
            val info = data.info
            // A null data or a null info does nothing at all.
            info?.let { info ->
                if (info.successStatus == "Y") {
                    controller.showCoaches(adapter!!.getSelectedOptions())
                } else {
                    val errorMessage = DialogFactory.getErrorMessage(context, info)
                    showErrorDialog(errorMessage)
                }
            }
        }
    }

    fun populateSeats(seatsToPopulate: List<ParentMenuItem>?) {
        // With restored selections the confirm button starts disabled. With the defaults it is
        // enabled only if the adapter reports that an option is already selected.
        if (!seatsToPopulate.isNullOrEmpty()) {
            adapter?.setItems(seatsToPopulate)
            updateConfirmButton(false)
        } else {
            // Nothing restored: fall back to the default seat options
            context?.let {
                adapter?.setItems(SeatRepository.getSeatOptions(it, flavourProvider))
                updateConfirmButton(adapter!!.isAnySelected())
            }
        }
        // Runs on both branches, even when context was null and no items were set.
        adapter?.notifyDataSetChanged()
    }

    fun confirmSelection() {
        // When offline, no progress dialog is shown and the controller is asked to clear the
        // selection instead.
        if (networkHelper.isNetworkAvailable()) {
            showProgressDialog(R.string.applying_seat_reservation_options)
            val seatapprefcodes =
                ScopeWrapper.selectedSeatIds(adapter!!.getSelectedOptions(), 0)
            val repeatsearch = true
            controller.showSeatMap(seatapprefcodes, repeatsearch, isReturn, false, 0, 0)
        } else {
            controller.clearSelection()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSeatReservationBinding.bind(view)
        mSeatReservationAnalytics.trackScreenView()

        binding.toolbar.setTitle(R.string.seats_and_extras_seat_reservation_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)


        binding.confirmButtonContainer.confirmButton.setText(R.string.confirm_selection)

        context = view.context
        var selections: List<ParentMenuItem>? = null
        savedInstanceState?.let {
            // Each key is checked before it is read, so a saved state missing one key leaves that
            // default in place, either null selections or false for isReturn.
            if (savedInstanceState.containsKey("selections")) {
                selections = savedInstanceState.getSerializable("selections") as List<ParentMenuItem>?
            }
            if (savedInstanceState.containsKey("is_return")) {
                isReturn = savedInstanceState.getBoolean("is_return")
            }
        }
        // Must come before populateSeats, since the default branch there calls adapter!! and would
        // throw on a null adapter.
        setupRecyclerView(view.context)
        populateSeats(selections)

        binding.confirmButtonContainer.confirmButton.setOnClickListener {
            confirmSelection()
        }
    }

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var flavourProvider: FlavourProvider

    override fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        // The reference is cleared even when the dialog was not showing, so the next
        // showProgressDialog starts fresh.
        progressDialog = null
    }

    override fun hasErrorShown(): Boolean = errorShown

    override fun setConfirmEnabled(enabled: Boolean) {
        updateConfirmButton(enabled)
    }

    override fun showUnknownError() {
        // The progress dialog is dismissed first so the toast is not hidden behind it.
        dismissProgressDialog()
        val message = context?.resources?.getString(R.string.unknown_error)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


}
