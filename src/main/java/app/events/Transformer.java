package app.events;

/**
 * Transforms an object into another type.
 *
 * @param <T> the type of the object being transformed
 * @param <U> the transformed type
 * @see TransportFactory
 */
public interface Transformer<T, U> {

    /**
     * Converts the object into the desired type.
     *
     * @param object the object being transformed
     * @return the transformed object
     */
    U apply(T object);

}
