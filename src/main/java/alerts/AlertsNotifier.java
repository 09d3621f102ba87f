package alerts;

/**
 * Tells the user the outcome of a change they made on the real-time tab.
 */
public interface AlertsNotifier {

    void notifyFavouriteChanged(boolean favourite);
}
