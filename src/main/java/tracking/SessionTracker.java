package tracking;

/**
 * The session's tracker that AppModule.provideSessionController takes.
 */
public interface SessionTracker {
}
