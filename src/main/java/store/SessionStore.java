package store;

import javax.inject.Inject;

/**
 * The store that the session keeps its state in.
 */
public class SessionStore {

    @Inject
    public SessionStore() {
    }
}
