package app.api.transport;

/**
 * Something whose pending request can be dropped.
 */
public interface Cancellable {

    /**
     * Drops the pending request, if any; its result is then never delivered.
     */
    void cancel();
}
