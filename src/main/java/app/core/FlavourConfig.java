package app.core;

/**
 * What AppModule.provideFlavourProvider takes.
 */
public interface FlavourConfig {
}
