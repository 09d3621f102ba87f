package app.smartcard

/**
 * What the confirmation screen's action button does: try the smartcard load (again), or leave
 * the screen.
 */
enum class SmartcardErrorState {
    Retry,
    Close
}
