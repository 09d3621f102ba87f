package com.selridex.net.models;

/**
 * An error from the backend whose message can be shown to the user as it is.
 */
public class UserFriendlyException extends RuntimeException {

    /** The backend's codes for the errors, in the order it gave them; may be empty. */
    private final java.util.List<String> errorCodes;

    /** The backend's listed errors, when it gave them; else empty. */
    private java.util.List<ErrorItem> errors = java.util.Collections.emptyList();

    public UserFriendlyException(String message) {
        this(message, java.util.Collections.<String>emptyList());
    }

    public UserFriendlyException(String message, java.util.List<String> errorCodes) {
        super(message);
        this.errorCodes = errorCodes;
    }

    /** The backend's listed errors: their descriptions form the message, their codes the code list. */
    public UserFriendlyException(java.util.List<ErrorItem> errors) {
        this(joinDescriptions(errors), codesOf(errors));
        this.errors = errors;
    }

    public java.util.List<ErrorItem> getErrors() {
        return errors;
    }

    private static String joinDescriptions(java.util.List<ErrorItem> errors) {
        java.util.List<String> parts = new java.util.ArrayList<>();
        for (ErrorItem e : errors) if (e.getErrorDesc() != null) parts.add(e.getErrorDesc());
        return String.join("\n", parts);
    }

    private static java.util.List<String> codesOf(java.util.List<ErrorItem> errors) {
        java.util.List<String> codes = new java.util.ArrayList<>();
        for (ErrorItem e : errors) if (e.getErrorCode() != null) codes.add(e.getErrorCode().getErrorCode());
        return codes;
    }

    /** The error codes joined with commas, e.g. "USER_NOT_LOGGED_IN,NECTAR_0001". */
    public String errorCodesString() {
        return String.join(",", errorCodes);
    }
}
