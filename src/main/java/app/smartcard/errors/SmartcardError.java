/*
 * Fixed set of smartcard failure kinds. Each carries a human-readable message, set once per
 * constant, that getMessage returns.
 */
package app.smartcard.errors;

public enum SmartcardError {

    GENERAL("General error"),
    INCORRECT_SMARTCARD("Incorrect smartcard"),
    BLOCKED("Blocked Smartcard"),
    EXPIRED("Expired Smartcard"),
    FULL("Full Smartcard"),
    MOVED_EARLY("Smartcard moved early"),
    LOAD_TICKET_FAILED("loadTicketWallet failed");

    private final String message;

    SmartcardError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
