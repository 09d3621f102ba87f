package cache;

/** Values kept for the life of a screen, by key. */
public interface Cache {
    void put(String key, Object value);

    Object get(String key);

    void clear();
}
