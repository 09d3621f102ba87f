package app.core;

/**
 * What AppModule.provideResourceProvider takes.
 */
public interface ResourceSource {
}
