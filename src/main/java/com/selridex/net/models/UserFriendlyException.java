package com.selridex.net.models;

/**
 * An error from the backend whose message can be shown to the user as it is.
 */
public class UserFriendlyException extends RuntimeException {

    /** The backend's codes for the errors, in the order it gave them; may be empty. */
    private final java.util.List<String> errorCodes;

    public UserFriendlyException(String message) {
        this(message, java.util.Collections.<String>emptyList());
    }

    public UserFriendlyException(String message, java.util.List<String> errorCodes) {
        super(message);
        this.errorCodes = errorCodes;
    }

    /** The error codes joined with commas, e.g. "USER_NOT_LOGGED_IN,NECTAR_0001". */
    public String errorCodesString() {
        return String.join(",", errorCodes);
    }
}
