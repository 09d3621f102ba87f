package app.events;

import com.google.auto.value.AutoValue;

/**
 * Wraps an event payload with an optional code and a priority.
 *
 * @param <T> the type of the wrapped payload
 * @see Transport#send(Event)
 * @see Transport#sendWithCallback(Event, TransportFailureListener)
 */
@AutoValue
public abstract class Event<T> {

    /**
     * Creates an {@link Event} wrapping a given {@code payload} with the default priority and
     * no code.
     *
     * @param payload the event payload
     * @return the event
     */
    public static <T> Event<T> withDefaultPriority(T payload) {
        // Code is always null here, and a null payload throws NullPointerException.
        return new AutoValue_Event<>(null, payload, Priority.DEFAULT);
    }

    /**
     * Creates an {@link Event} wrapping a given {@code payload} with the highest priority and
     * no code.
     *
     * @param payload the event payload
     * @return the event
     */
    public static <T> Event<T> withHighestPriority(T payload) {
        // Differs from withDefaultPriority only in priority; a null payload throws here as well.
        return new AutoValue_Event<>(null, payload, Priority.HIGHEST);
    }

    /**
     * Returns the code of this event.
     *
     * @return the code of this event, or null
     */
    public abstract Integer getCode();

    /**
     * Returns the payload of this event.
     *
     * @return the event payload
     */
    public abstract T getPayload();

    /**
     * Returns the priority of this event.
     *
     * @return priority
     */
    public abstract Priority getPriority();

}
