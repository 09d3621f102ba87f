package network;

/**
 * Where the backend client's authenticator gets a new bearer token after the backend answered 401
 * (NetworkModule.provideLocation); null when there is none.
 */
public interface LocationSource {

    String renewToken();
}
