package loadstatetracking;

/**
 * The analytics that a loading screen's presenter is built with.
 */
public interface LoadStateAnalytics {
}
