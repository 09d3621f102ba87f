package data;

/**
 * The store that NetworkModule.repository takes.
 */
public interface Store {
}
