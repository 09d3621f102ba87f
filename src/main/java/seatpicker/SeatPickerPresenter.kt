package seatpicker

import android.content.res.Resources
import coach.CoachData
import coachstate.CoachState
import com.firsthulltrains.R
import logging.Logger
import seatdetails.SeatDetails.SeatData
import seatmodel.Coach
import seatmodel.Seat
import viewmodel.SeatPickerViewModel

/**
 * Drives the seat picker: shows one coach's seat map at a time, keeps the seats the user chooses
 * (at most one per ticket; a further one replaces the oldest), and on confirmation stores them in
 * the shared view model and returns to the review screen.
 */
class SeatPickerPresenter(private val resources: Resources) {

    private var view: SeatPickerView? = null
    private lateinit var viewModel: SeatPickerViewModel
    private var coachData: CoachData? = null
    private var coachIndex = 0
    private val chosen = mutableListOf<SeatData>()
    private var initialSeats: List<Seat>? = null
    private var pendingAssistedSeat: SeatData? = null
    private var assistAlertShown = false

    fun setViewModel(viewModel: SeatPickerViewModel) {
        this.viewModel = viewModel
    }

    fun attachView(view: SeatPickerView) {
        this.view = view
        val data = viewModel.seatSelection
        if (data == null || data.coaches.isEmpty()) {
            view.showInfoDialog(
                resources.getString(R.string.seat_picker_no_seat_map_title),
                resources.getString(R.string.seat_picker_no_seat_map_message),
                resources.getString(R.string.ok)
            )
            return
        }
        if (coachData != data) {
            // A new hand-over: start from the seats already reserved on this leg.
            coachData = data
            chosen.clear()
            data.reservedSeats.forEach { seat ->
                chosen.add(SeatData(data.findCoach(seat.coach)?.name ?: seat.coach, seat))
            }
            initialSeats = chosen.map { it.seat }
            val firstChosenCoach = data.coaches.indexOfFirst { coach -> chosen.any { it.coach == coach.id } }
            coachIndex = when {
                firstChosenCoach >= 0 -> firstChosenCoach
                data.coaches.any { it.available } -> data.coaches.indexOfFirst { it.available }
                else -> 0
            }
        }
        if (!viewModel.travelSafetyNoticeShown) {
            viewModel.travelSafetyNoticeShown = true
            view.showCovidTravelSafetyDialog()
        }
        showCoach()
    }

    fun detachView() {
        view = null
    }

    private fun maxSeats(): Int =
        viewModel.ticketCount ?: viewModel.reviewItem?.passengerCount ?: 1

    private fun currentCoach(): Coach? = coachData?.coaches?.getOrNull(coachIndex)

    private fun coachStates(): List<CoachState> = coachData?.coaches.orEmpty().mapIndexed { index, coach ->
        CoachState(coach, index == coachIndex, chosen.count { it.coach == coach.id })
    }

    private fun showCoach() {
        val view = view ?: return
        val coach = currentCoach() ?: return
        view.setProgressVisible(true)
        view.updateCoachName(coach.name)
        view.showCoachState(coachStates())
        view.loadSeatMap(SeatMapHtml.build(coachIndex, coach, chosen.filter { it.coach == coach.id }.map { it.number }.toSet()))
        view.showSeatDetails(chosen.toList())
        view.highlightSeats(chosen.filter { it.coach == coach.id }.map { it.seat })
        view.setProgressVisible(false)
    }

    fun onCoachStateChanged(coachState: CoachState) {
        val data = coachData ?: return
        val coach = coachState.coach
        val index = data.coaches.indexOfFirst { it.id == coach.id }
        if (index >= 0) {
            // An unavailable coach is still shown, so the picker can step past it, but it says why
            // none of its seats can be taken.
            coachIndex = index
            showCoach()
        }
        if (!coach.available) {
            showCoachUnavailable(coach)
        }
    }

    private fun showCoachUnavailable(coach: Coach) {
        view?.showCoachUnavailableDialog(
            resources.getString(R.string.seat_picker_coach_unavailable_title, coach.name),
            coach.unavailableReason ?: resources.getString(R.string.seat_picker_coach_unavailable_message)
        )
    }

    fun onSeatSelected(seatData: SeatData) {
        val seat = seatData.seat
        if (chosen.any { it.coach == seat.coach && it.number == seat.number }) {
            onSeatTapped(seat)
            return
        }
        val coach = coachData?.findCoach(seat.coach)
        if (coach != null && !coach.available) {
            showCoachUnavailable(coach)
            return
        }
        if (!seat.available) {
            view?.showAlertDialog(
                null,
                resources.getString(R.string.seat_picker_seat_taken, seat.number),
                null,
                resources.getString(R.string.ok)
            )
            return
        }
        if (seat.assisted) {
            pendingAssistedSeat = seatData
            view?.showAssistedPlaceDialog(
                resources.getString(R.string.seat_picker_assisted_place_title),
                resources.getString(R.string.seat_picker_assisted_place_confirm_message),
                resources.getString(R.string.seat_picker_assisted_place_confirm),
                resources.getString(R.string.cancel),
                !assistAlertShown
            )
            return
        }
        addSeat(seatData)
    }

    private fun addSeat(seatData: SeatData) {
        if (chosen.size >= maxSeats()) {
            // One seat per ticket: the seat chosen first gives way.
            chosen.removeAt(0)
        }
        chosen.add(seatData)
        showCoach()
        val coach = currentCoach()
        if (coach != null && coach.id == seatData.coach) {
            view?.highlightSeat(coach, seatData.seat)
        }
    }

    fun onAssistedPlaceConfirmed(passengerChecked: Boolean) {
        val seatData = pendingAssistedSeat ?: return
        pendingAssistedSeat = null
        addSeat(seatData)
        if (passengerChecked) {
            // Passenger assistance has to be booked separately; say so once.
            assistAlertShown = true
            view?.showAssistedPlaceAlert()
        }
    }

    fun onSeatTapped(seat: Seat) {
        if (chosen.removeAll { it.coach == seat.coach && it.number == seat.number }) {
            showCoach()
        }
    }

    fun onMessage(message: String) {
        Logger.log("Seat picker: %s", message)
    }

    fun onCoachSelected(direction: String, passengerCount: Int, seatsData: List<SeatData>) {
        val seats = seatsData.take(passengerCount).map { it.seat }
        viewModel.confirmSeats(direction, seats)
        initialSeats = seats
        view?.onBackWithResult(seats.size)
    }

    fun onBackClicked() {
        val view = view ?: return
        if (initialSeats != null && chosen.map { it.seat } != initialSeats) {
            view.showAlertDialog(
                resources.getString(R.string.seat_picker_discard_title),
                resources.getString(R.string.seat_picker_discard_message),
                resources.getString(R.string.seat_picker_discard),
                resources.getString(R.string.seat_picker_keep_choosing)
            )
        } else {
            view.closeFragment()
        }
    }
}
