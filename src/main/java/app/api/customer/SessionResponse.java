package app.api.customer;

/**
 * The session that a journey lookup returns.
 */
public class SessionResponse {

    @com.google.gson.annotations.SerializedName("success")
    private boolean success;

    /** The signed string the backend issues for the registered device; may be null. */
    @com.google.gson.annotations.SerializedName("signedString")
    private String signedString;

    public boolean isSuccess() {
        return success;
    }

    public String getSignedString() {
        return signedString;
    }
}
