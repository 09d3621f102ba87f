package network;

/**
 * A dispatcher that NetworkModule.repository and httpClient take.
 */
public interface Dispatcher {
}
