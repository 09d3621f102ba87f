package app.analytics3

/** The Nectar card screen's events: its buttons, the card number checks and the link's outcome. */
interface NectarTracking {
    fun trackAddClicked()
    fun trackSkipClicked()
    fun trackValidationInvalidCardNumber()
    fun trackValidationEmptyField()
    fun trackAddNectarNetworkError()
    fun trackAddNectarAppError()
    fun trackNectarAdded()
}
