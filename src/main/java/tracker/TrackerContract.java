package tracker;

/**
 * The analytics tracker as a module hands it out; tracking.Tracker is served under this type.
 */
public interface TrackerContract extends app.tracker.TrackerRepository {
}
