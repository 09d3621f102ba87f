package trackerhelper;

/** Reports a fragment's analytics events. */
public interface TrackerHelper {
}
