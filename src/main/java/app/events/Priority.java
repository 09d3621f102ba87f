package app.events;

/**
 * Priority of an {@link Event}.
 */
public enum Priority {
    /**
     * Declaration order fixes ordinal() and compareTo(), so reordering the constants changes both.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
