/*
 * Hosts the seat picker: a WebView showing an HTML seat map, a coach picker, a seat layout and a
 * confirm button. User actions are passed to the injected SeatPickerPresenter, which calls back to
 * load the map, highlight seats, show dialogs or close the screen. onViewCreated moves the values
 * handed over in SeatReservationCache into an activity-scoped SeatPickerViewModel and clears the
 * cache. It then wires the views, gives the presenter the view model and attaches the view. The
 * confirm button is enabled only while the seat layout has a selection, and this state is
 * rechecked after seat details arrive and after each tap.
 */
package com.selridex.feature.seatpicker.mvp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.fragment.base.BaseFragment2
import app.fragment.base.ScreenCallbacks
import bridge.JsBridge
import coachpicker.CoachPickerListener
import coachstate.CoachState
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment.SeatReservationCache
import com.firsthulltrains.R
import helpers.ErrorContentHelper
import databinding.SeatPickerBinding
import dialogs.DialogHelper
import javax.inject.Inject
import seatdetails.SeatDetails.SeatData
import seatdi.SeatPickerModule
import seatlayout.SeatLayoutListener
import seatmodel.Coach
import seatmodel.Seat
import seatpicker.SeatPickerPresenter
import seatpicker.SeatPickerView
import viewmodel.SeatPickerViewModel

class SeatPickerFragment : BaseFragment2(), SeatPickerView, JsBridge.Listener, CoachPickerListener.SeatPickerCallbacks, SeatLayoutListener, ScreenCallbacks {
    companion object Factory {
        /**
         * Takes no arguments, because the screen's inputs arrive through SeatReservationCache
         * instead of fragment arguments.
         */
        fun create(): SeatPickerFragment {
            return SeatPickerFragment()
        }
    }

    @Inject
    lateinit var presenter: SeatPickerPresenter

    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    private var binding: SeatPickerBinding? = null
    private lateinit var seatPickerViewModel: SeatPickerViewModel

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, for
     * example from a presenter callback that arrives after the view is gone.
     */
    private fun requireBinding(): SeatPickerBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SeatPickerBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        // The view model is scoped to the activity, so other fragments of the same activity share
        // it and it outlives this fragment's view.
        seatPickerViewModel = ViewModelProvider(requireActivity())[SeatPickerViewModel::class.java]
        // Each cached value is copied only when it is non-null, so a missing value leaves what the
        // view model already holds.
        SeatReservationCache.coachData?.let { seatPickerViewModel.setSeatSelection(it) }
        SeatReservationCache.journeyData?.let { seatPickerViewModel.setReviewItem(it) }
        SeatReservationCache.seatCount?.let { seatPickerViewModel.setTicketCount(it) }
        SeatReservationCache.fareClassType?.let { seatPickerViewModel.setFareClassType(it) }
        // The values handed over by the review screen are consumed only once
        SeatReservationCache.coachData = null
        SeatReservationCache.journeyData = null
        SeatReservationCache.seatCount = null
        SeatReservationCache.fareClassType = null
        setupConfirmButton()
        setupWebView()
        setupCoachPicker()
        // The view model is handed over before attachView, so it is already set when the presenter
        // receives its view.
        presenter.setViewModel(seatPickerViewModel)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bridge is removed under the same "Android" name it was added with, before the
        // binding is dropped, so the page can no longer call into this fragment.
        requireBinding().webView.removeJavascriptInterface("Android")
        presenter.detachView()
        binding = null
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        val webView = requireBinding().webView
        // Setting a plain WebViewClient keeps page navigation inside this WebView instead of
        // handing it to another app.
        webView.webViewClient = object : WebViewClient() {}
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        // The page reaches this fragment through the JsBridge.Listener callbacks, using the global
        // name "Android".
        webView.addJavascriptInterface(JsBridge(this), "Android")
        // Move events are consumed so the seat map itself doesn't scroll
        webView.setOnTouchListener { _, event ->
            event.action == MotionEvent.ACTION_MOVE
        }
        webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.coach_picker_background))
    }

    private fun setupCoachPicker() {
        requireBinding()
            .coachPicker
            .setListener(this)
    }

    override fun setProgressVisible(visible: Boolean) {
        requireBinding()
            .progressOverlay
            .root
            .visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupConfirmButton() {
        requireBinding().confirmButton.setOnClickListener {
            // The direction comes from the first reservation only, and either argument is null
            // when there is no review item. The lambda forwards the direction, the request code
            // and the selected seats to the presenter only if the layout still has a selection.
            ErrorContentHelper.selectCoach(
                seatPickerViewModel.reviewItem?.reservations?.firstOrNull()?.direction,
                seatPickerViewModel.reviewItem?.passengerCount
            ) { direction: String, requestCode: Int ->
                if (requireBinding().seatLayout.hasSelection()) {
                    presenter.onCoachSelected(
                        direction,
                        requestCode,
                        requireBinding().seatLayout.getSeatsData()
                    )
                }
            }
        }
    }

    private fun setupActionBar() {
        // The cast throws if the host is not an AppCompatActivity. The title and close icon are
        // set only when that activity has a support action bar.
        setHasOptionsMenu(true)
        val activity = requireActivity() as AppCompatActivity
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.seat_picker_layout_title)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // When the menu has no my_account item, the safe call does nothing.
        menu.findItem(R.id.my_account)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSeatSelected(coach: Int, seatData: SeatData) {
        // The coach index is dropped, and only the seat data goes to the presenter.
        presenter.onSeatSelected(seatData)
    }

    override fun onCoachStateChanged(coachState: CoachState) {
        presenter.onCoachStateChanged(coachState)
    }

    override fun initViews() {
        App
            .getInstance()
            .appComponent
            .plus(SeatPickerModule(this))
            .inject(this)
    }

    override fun loadSeatMap(seatMapData: String) {
        // The asset base URL lets relative paths in the HTML string resolve to files under
        // assets/seatpicker, and no history URL is recorded.
        requireBinding().webView
            .loadDataWithBaseURL("file:///android_asset/seatpicker/", seatMapData, "text/html", "UTF-8", null)
    }

    override fun showCoachState(state: List<CoachState>) {
        requireBinding().coachPicker.setState(state)
    }

    override fun highlightSeat(coach: Coach, seat: Seat) {
        requireBinding()
            .seatLayout
            .highlightSeat(coach, seat)
    }

    override fun highlightSeats(seat: List<Seat>) {
        requireBinding()
            .seatLayout
            .highlightSeats(seat)
    }

    override fun showSeatDetails(seatDetails: List<SeatData>) {
        requireBinding()
            .seatLayout
            .setSeatDetails(
                seatDetails,
                this
            ) { message: String ->
                presenter.onMessage(
                    message
                )
            }
        // The button is rechecked because new seat details can change whether the layout has a
        // selection.
        updateButtonState()
    }

    override fun onSeatTapped(seat: Seat) {
        presenter.onSeatTapped(seat)
        // The button state is read only after the presenter has handled the tap.
        updateButtonState()
    }

    private fun updateButtonState() {
        requireBinding()
            .confirmButton
            .setButtonEnabled(requireBinding().seatLayout.hasSelection())
    }

    override fun onBackWithResult(data: Int) {
        // The result is stored before popping, so it is already set when the previous screen
        // returns.
        viewModel.resultHolder.setResult(data)
        parentFragmentManager.popBackStack()
    }

    fun onBackClicked() {
        presenter.onBackClicked()
    }

    override fun onBackPressed(): Boolean {
        onBackClicked()
        // Returns true without popping. In this class the back stack is popped only in
        // closeFragment and onBackWithResult.
        return true
    }

    override fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    override fun updateCoachName(name: String?) {
        requireBinding()
            .coachPicker
            .setCoachName(name)
    }

    override fun showCovidTravelSafetyDialog() {
        // The dialog is kept in the inherited dialog field and can't be cancelled, so only the OK
        // button dismisses it.
        dialog =
            DialogHelper
                .create(requireContext(), R.style.SecondaryAlertDialogTheme)
                .setTitle(R.string.seat_picker_covid_travel_safety)
                .setMessage(R.string.seat_picker_covid_travel_safety_message)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.seat_picker_ok
                ) { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }

    override fun showCoachUnavailableDialog(title: String, message: String) {
        dialog =
            DialogHelper
                .create(requireContext(), R.style.SecondaryAlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.seat_picker_coach_unavailable_back_to_existing_seats
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    override fun showAlertDialog(title: String?, message: String?, backText: String?, cancelText: String?) {
        // When the fragment has no context, no dialog is shown and the field is set to null.
        dialog = context?.let {
            DialogHelper
                .builder(it)
                .setTitle(title)
                .setMessage(message)
                .apply {
                    // Each button is added only when its text is non-null. The positive button
                    // closes the screen, while the negative one only dismisses the dialog.
                    backText?.let {
                        setPositiveButton(it) { _, _ -> closeFragment() }
                    }
                    cancelText?.let {
                        setNegativeButton(it) { dialog, _ -> dialog.dismiss() }
                    }
                }
                .setCancelable(false)
                .show()
        }
    }

    override fun showInfoDialog(title: String?, message: String?, confirmCloseText: String?) {
        // OK always closes the fragment, not just the dialog.
        dialog = context?.let {
            DialogHelper
                .builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    closeFragment()
                }.setCancelable(false)
                .show()
        }
    }

    override fun showAssistedPlaceDialog(title: String?, message: String?, backText: String?, cancelText: String?, passengerChecked: Boolean) {
        dialog = context?.let {
            DialogHelper
                .builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(backText) { dialog, _ ->
                    presenter.onAssistedPlaceConfirmed(passengerChecked)
                    dialog.dismiss()
                }
                .setNegativeButton(cancelText) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    override fun showAssistedPlaceAlert() {
        dialog = DialogHelper.create(requireContext(), R.style.SecondaryAlertDialogTheme)
            .setTitle(R.string.seat_picker_assisted_place_title)
            .setMessage(R.string.seat_picker_assisted_place_message)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(
                R.string.seat_picker_assisted_place_complete_booking_title
            ) { dialog, _ ->
                openLink(requireContext().getString(R.string.seat_picker_passenger_assist_url))
                dialog.dismiss()
            }
            .show()
    }
}
