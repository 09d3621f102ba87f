package app.api.account;

/**
 * The body of an account call's response.
 */
public class BaseResponse {

    private final String token;

    public BaseResponse() {
        this("");
    }

    /** The token the call returned; "" when it returned none. */
    public BaseResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
