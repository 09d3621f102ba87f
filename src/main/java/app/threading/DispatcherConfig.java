package app.threading;

/**
 * What AppModule.provideDispatchers takes.
 */
public interface DispatcherConfig {
}
