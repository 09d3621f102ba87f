package app.events;

/**
 * Names the encoding of an event payload.
 *
 * @see TransportFactory
 * @see Transformer
 */
public final class Encoding {

    /**
     * Never null. Equality and hashing rest only on this name, which is compared case-sensitively.
     */
    private final String name;

    private Encoding(final String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    /**
     * Creates an encoding with the given name.
     *
     * @param name the encoding name
     * @return the encoding
     */
    public static Encoding of(String name) {
        return new Encoding(name);
    }

    /**
     * Returns the name of this encoding.
     *
     * @return the encoding name
     */
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;
        Encoding that = (Encoding) o;
        // Case-sensitive, so "a" and "A" are different encodings.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Example: name "a" has hashCode 97, so the result is 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }

}
