package app.events;

/**
 * Provides {@link Transport} instances.
 *
 * @see Transport
 */
public interface TransportFactory {

    /**
     * Returns the transport for the given name, payload type, encoding and transformer.
     *
     * @param name            the transport name
     * @param eventType       the payload type
     * @param payloadEncoding the encoding of the event payloads
     * @param transformer     converts payloads to bytes
     * @return the transport
     */
    <T> Transport<T> getTransport(String name, Class<T> eventType, Encoding payloadEncoding, Transformer<T, byte[]> transformer);

}
