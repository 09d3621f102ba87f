package app.events;

/**
 * Callback passed to {@link Transport#sendWithCallback(Event, TransportFailureListener)}.
 *
 * @see Transport
 */
public interface TransportFailureListener {

    /**
     * Receives an exception.
     *
     * @param exception the given exception
     */
    void onFailure(Exception exception);

}
