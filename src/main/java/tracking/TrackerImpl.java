/*
 * Implements Tracker and adds no members of its own.
 */
package tracking;

public class TrackerImpl implements Tracker {
}
