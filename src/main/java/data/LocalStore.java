package data;

import authflow.AuthDao;

/**
 * The bearer token that the backend calls send (NetworkModule.provideTokenStore): the session's
 * token (AuthDao.getSessionToken), null when there is none. A token the backend renews is handed
 * to the session (AuthDao.updateSessionToken), which keeps it for a signed-in customer.
 */
public class LocalStore {

    private final AuthDao session;

    public LocalStore(AuthDao session) {
        this.session = session;
    }

    public String getToken() {
        return session.getSessionToken();
    }

    public void setToken(String token) {
        session.updateSessionToken(token);
    }
}
