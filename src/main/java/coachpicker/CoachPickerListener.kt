package coachpicker

import coachstate.CoachState

/**
 * Callbacks of the coach picker.
 */
interface CoachPickerListener {

    /** The seat picker hears which coach the user moved to. */
    interface SeatPickerCallbacks {
        fun onCoachStateChanged(coachState: CoachState)
    }
}
