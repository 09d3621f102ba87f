package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ticketdetails.ReviewOrderItem
import coach.CoachData
import com.selridex.app.provider.model.FareClassType
import seatmodel.Seat

/**
 * Shared (activity-scoped) state of the seat picker: what the review screen handed over, the seats
 * confirmed for each direction, and a stream of "seats changed" events the review screen observes.
 */
class SeatPickerViewModel : ViewModel() {

    var seatSelection: CoachData? = null
        private set
    var reviewItem: ReviewOrderItem.JourneyData? = null
        private set
    var ticketCount: Int? = null
        private set
    var fareClassType: FareClassType? = null
        private set

    /** Whether the travel safety notice was shown in this activity. */
    var travelSafetyNoticeShown: Boolean = false

    private val confirmedSeats = mutableMapOf<String, List<Seat>>()
    private val seatChanges = MutableLiveData<Int?>()

    fun setSeatSelection(coachData: CoachData) {
        seatSelection = coachData
    }

    fun setReviewItem(journeyData: ReviewOrderItem.JourneyData) {
        reviewItem = journeyData
    }

    fun setTicketCount(count: Int) {
        ticketCount = count
    }

    fun setFareClassType(type: FareClassType) {
        fareClassType = type
    }

    /** Stores the seats confirmed for [direction] and tells observers how many changed hands. */
    fun confirmSeats(direction: String, seats: List<Seat>) {
        confirmedSeats[direction] = seats
        seatSelection = seatSelection?.copy(reservedSeats = seats)
        seatChanges.value = seats.size
    }

    /** The seats last confirmed for [direction], or null when none were. */
    fun confirmedSeats(direction: String): List<Seat>? = confirmedSeats[direction]

    /** Emits the number of seats each time a choice is confirmed. */
    fun seatChanges(): LiveData<Int?> = seatChanges
}
