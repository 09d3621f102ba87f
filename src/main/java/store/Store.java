package store;

/** Small values the calling-points screen keeps between visits, by key. */
public interface Store {
    void putString(String key, String value);

    String getString(String key);
}
