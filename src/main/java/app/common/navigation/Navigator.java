/*
 * Declares three navigation actions: going back, showing a page identified by an int, and
 * refreshing.
 */
package app.common.navigation;

public interface Navigator {

    void goBack();

    void showPage(int page);

    void refresh();
}
