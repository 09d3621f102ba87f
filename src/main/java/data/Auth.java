package data;

/**
 * The authentication that NetworkModule.repository takes.
 */
public interface Auth {
}
