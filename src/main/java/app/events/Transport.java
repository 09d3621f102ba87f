package app.events;

/**
 * Sends events with a given payload type.
 *
 * @param <T> the type of the event payload
 * @see Event
 */
public interface Transport<T> {

    /**
     * Sends an event.
     *
     * @param event the {@link Event} being sent
     */
    void send(Event<T> event);

    /**
     * Sends an event, passing the given listener along.
     *
     * @param event                    the {@link Event} being sent
     * @param transportFailureListener callback for exceptions from the transport
     */
    void sendWithCallback(Event<T> event, TransportFailureListener transportFailureListener);

}
