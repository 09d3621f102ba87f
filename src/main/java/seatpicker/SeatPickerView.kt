package seatpicker

import coachstate.CoachState
import seatdetails.SeatDetails.SeatData
import seatmodel.Coach
import seatmodel.Seat

/**
 * The seat picker screen as its presenter drives it.
 */
interface SeatPickerView {
    fun setProgressVisible(visible: Boolean)
    fun loadSeatMap(seatMapData: String)
    fun showCoachState(state: List<CoachState>)
    fun highlightSeat(coach: Coach, seat: Seat)
    fun highlightSeats(seat: List<Seat>)
    fun showSeatDetails(seatDetails: List<SeatData>)
    fun onBackWithResult(data: Int)
    fun closeFragment()
    fun updateCoachName(name: String?)
    fun showCovidTravelSafetyDialog()
    fun showCoachUnavailableDialog(title: String, message: String)
    fun showAlertDialog(title: String?, message: String?, backText: String?, cancelText: String?)
    fun showInfoDialog(title: String?, message: String?, confirmCloseText: String?)
    fun showAssistedPlaceDialog(title: String?, message: String?, backText: String?, cancelText: String?, passengerChecked: Boolean)
    fun showAssistedPlaceAlert()
}
