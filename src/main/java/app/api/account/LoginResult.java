package app.api.account;

/**
 * The tokens that a login returns.
 */
public class LoginResult {

    private final String token;
    private final String refreshToken;
    private final String idToken;

    /** A login that returns one session token. */
    public LoginResult(String token) {
        this(token, "", "");
    }

    /** A Pico login: the access token serves as the session token. */
    public LoginResult(String accessToken, String refreshToken, String idToken) {
        this.token = accessToken;
        this.refreshToken = refreshToken;
        this.idToken = idToken;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
