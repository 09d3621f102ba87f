package tracking;

/**
 * The analytics tracker that presenters are built with.
 */
public interface Tracker extends tracker.TrackerContract {
}
