/*
 * Immutable value implementation of Event that holds a nullable code, a required payload and a
 * required priority. The constructor rejects a null payload or priority. This lets equals,
 * hashCode and toString call them without null guards while still treating code as optional.
 */
package app.events;

final class AutoValue_Event<T> extends Event<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;

    /**
     * Code is stored as given, so null is accepted here.
     */
    AutoValue_Event(final Integer code, final T payload, final Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof Event) {
                Event<?> that = (Event<?>) o;
                // Accepts any Event, not only this class. Code is compared null-safely, and
                // payload and priority are compared with equals.
                if ((this.getCode() == null ? that.getCode() == null : this.getCode().equals(that.getCode())) && this.getPayload().equals(that.getPayload()) && this.getPriority().equals(that.getPriority())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the three fields in order, multiplying by 1000003 before each XOR; a null code
        // contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.getCode() == null ? 0 : this.getCode().hashCode();
        h *= 1000003;
        h ^= this.getPayload().hashCode();
        h *= 1000003;
        h ^= this.getPriority().hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.getCode() + ", payload=" + this.getPayload() + ", priority=" + this.getPriority() + "}";
    }
}
