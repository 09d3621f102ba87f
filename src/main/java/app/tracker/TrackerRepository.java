package app.tracker;

/**
 * The analytics tracker as ProvideRepositoryFactory hands it out; tracker.TrackerContract is one.
 */
public interface TrackerRepository {
}
