package requests;

import javax.inject.Inject;

/**
 * Builds the session's requests.
 */
public class RequestFactory {

    @Inject
    public RequestFactory() {
    }
}
