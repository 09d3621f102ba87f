package app.welvimex.model

/** Where loading a ticket onto the smartcard stands, after the user's last action in its dialog. */
sealed class ItsoSmartcardState {
    /** The user entered the code for the card. */
    data class CodeEntered(val code: String) : ItsoSmartcardState()
    /** The ticket is on the card. */
    object Loaded : ItsoSmartcardState()
    /** The user gave the load up. */
    object Cancelled : ItsoSmartcardState()
    /** The dialog closed. */
    object Finished : ItsoSmartcardState()
}
