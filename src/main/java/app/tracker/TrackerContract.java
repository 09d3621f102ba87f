package app.tracker;

import tracking.Tracker;

/**
 * The analytics tracker that HostActivityBase.adaptTrackerContract serves as a TrackerRepository.
 */
public interface TrackerContract extends Tracker {
}
