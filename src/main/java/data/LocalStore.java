package data;

/**
 * Holds the bearer token that the backend calls send (NetworkModule.provideTokenStore); empty
 * until a token is stored, cleared by storing null.
 */
public class LocalStore {

    private volatile String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
