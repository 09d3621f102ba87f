package app.smartcard.errors

/**
 * What the action button of a smartcard-load screen does after an error.
 */
enum class ErrorState {
    Retry,
    Close
}
