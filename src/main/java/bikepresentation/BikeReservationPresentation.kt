/*
 * Drives the bike-space counter screen. initialize binds the layout and wires the minus and plus
 * buttons, and loadBikeSpaces seeds the reserved and available counts. Each tap stores a pending
 * count in the shared BikeReservationState and passes it to the view; showReservation or
 * showMessage later clears that pending count. render redraws the count, the availability text and
 * the buttons from the state. close drops the binding, so later calls change only the state.
 */
package bikepresentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.binding.ActivityBikeReservationBinding
import com.firsthulltrains.R
import com.selridex.main.tabs.tickets.rail.screens.bikereservation.adapter.model.BikeReservationChildMenuItem
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.selridex.net.models.UserFriendlyException
import menu.AppScope
import rail.bikereservation.BikeReservationView

/**
 * Draws the bike counter of the reservation screen and turns the user's taps into count changes
 * for the view; a confirmed reservation is handed back to the view as a menu item.
 */
class BikeReservationPresentation(
    private val view: BikeReservationView,
    private val state: BikeReservationState
) {

    /**
     * Null before initialize and after close; every view update checks it first.
     */
    private var binding: ActivityBikeReservationBinding? = null

    fun initialize(root: View, savedInstanceState: Bundle?, activity: Activity) {
        val binding = ActivityBikeReservationBinding.bind(root)
        this.binding = binding
        savedInstanceState?.let {
            // A missing key keeps the state's current value rather than resetting it to zero.
            state.reservedCount = it.getInt(KEY_RESERVED, state.reservedCount)
            state.availableCount = it.getInt(KEY_AVAILABLE, state.availableCount)
        }
        // Each button asks for one more or one less than the confirmed count, not the pending one;
        // requestCount drops the tap while a request is pending.
        binding.decreaseButton.setOnClickListener { requestCount(state.reservedCount - 1) }
        binding.increaseButton.setOnClickListener { requestCount(state.reservedCount + 1) }
    }

    fun loadBikeSpaces(activity: Activity, bikeCount: Int, availableBikeCount: Int) {
        state.reservedCount = bikeCount
        state.availableCount = availableBikeCount
        state.requestedCount = null
        render()
        // The no-spaces message appears only when nothing is reserved and nothing is available:
        // with 2 reserved and 0 available it stays hidden, because spaces can still be removed.
        if (availableBikeCount <= 0 && bikeCount <= 0) {
            showMessage(activity.getString(R.string.bike_reservation_no_spaces))
        }
    }

    fun showMessage(message: String) {
        binding?.let {
            it.progressBar.visibility = View.GONE
            it.messageText.text = message
            it.messageText.visibility = View.VISIBLE
        }
        // Clearing the pending count lets render enable the buttons again after an error.
        state.requestedCount = null
        render()
    }

    fun showServiceError(error: UserFriendlyException) {
        // With the screen closed it returns before showMessage, so the pending count stays set.
        val context = binding?.root?.context ?: return
        showMessage(error.message ?: context.getString(R.string.unknown_error))
    }

    /**
     * A successful reservation becomes the screen's result; a refused one shows its message and
     * keeps the previous count.
     */
    fun showReservation(makeReservationData: MakeReservationData) {
        // Without a pending request the result is ignored, so an answer that arrives after an
        // error has cleared the request changes nothing.
        val requested = state.requestedCount ?: return
        val info = makeReservationData.info
        // A missing info counts as success; only an explicit failure is refused, and a refusal
        // leaves reservedCount unchanged.
        if (info != null && !info.isSuccess) {
            val context = binding?.root?.context ?: return
            showMessage(info.errorMessage ?: context.getString(R.string.unknown_error))
            return
        }
        state.reservedCount = requested
        state.requestedCount = null
        render()
        val title = binding?.root?.context?.resources?.getQuantityString(
            R.plurals.bike_reservation_spaces_reserved, requested, requested
        )
        // The flags are read after reservedCount is updated: with 3 available and 3 requested,
        // increaseBikeEnabled is false.
        val item = BikeReservationChildMenuItem(
            title = title,
            spacesCount = requested,
            maxSpacesCount = state.availableCount,
            decreaseBikeEnabled = state.canDecrease,
            increaseBikeEnabled = state.canIncrease
        )
        view.showChildMenuItem(item, AppScope.getParentMenuItems() ?: emptyList(), makeReservationData.basketMessages)
    }

    fun close() {
        binding?.let {
            it.decreaseButton.setOnClickListener(null)
            it.increaseButton.setOnClickListener(null)
        }
        binding = null
    }

    /**
     * Only the two confirmed counts are saved; a pending request is not.
     */
    fun saveState(outState: Bundle) {
        outState.putInt(KEY_RESERVED, state.reservedCount)
        outState.putInt(KEY_AVAILABLE, state.availableCount)
    }

    private fun requestCount(count: Int) {
        // Only one request may be pending, and only counts from 0 to availableCount pass: with 2
        // available and 2 reserved, plus asks for 3 and is dropped.
        if (state.requestedCount != null || count < 0 || count > state.availableCount) return
        state.requestedCount = count
        binding?.let {
            it.messageText.visibility = View.GONE
            it.progressBar.visibility = View.VISIBLE
        }
        render()
        // The first argument is true whenever at least one space is asked for.
        view.updateBikeCounts(count > 0, count, state.availableCount)
    }

    private fun render() {
        val binding = binding ?: return
        val context = binding.root.context
        val busy = state.requestedCount != null
        // While a request is pending, the asked-for count is shown and both buttons are disabled;
        // the button limits still follow the confirmed count.
        binding.countText.text = (state.requestedCount ?: state.reservedCount).toString()
        binding.availabilityText.text = context.resources.getQuantityString(
            R.plurals.bike_reservation_spaces_available, state.availableCount, state.availableCount
        )
        binding.decreaseButton.isEnabled = !busy && state.canDecrease
        binding.increaseButton.isEnabled = !busy && state.canIncrease
    }

    private companion object {
        const val KEY_RESERVED = "bike_reserved_count"
        const val KEY_AVAILABLE = "bike_available_count"
    }
}
