package tablistener;

/**
 * Told of every tab the host selects.
 */
public interface TabListener {

    void onTabSelected(int tabId);
}
