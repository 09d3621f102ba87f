package network;

import data.LocalStore;

/**
 * What the request handler (NetworkModule.provideRequestHandler) puts on every backend call: the
 * client's name, sent as User-Agent, and the bearer token in the token store, when it holds one.
 */
public class RequestHandlerConfig {

    private final String clientName;
    private final LocalStore tokenStore;

    public RequestHandlerConfig(String clientName, LocalStore tokenStore) {
        this.clientName = clientName;
        this.tokenStore = tokenStore;
    }

    public String getClientName() {
        return clientName;
    }

    public LocalStore getTokenStore() {
        return tokenStore;
    }
}
