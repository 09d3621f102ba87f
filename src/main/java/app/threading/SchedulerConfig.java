package app.threading;

/**
 * What AppModule.provideSchedulerProvider takes.
 */
public interface SchedulerConfig {
}
