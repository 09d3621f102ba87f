/*
 * Callback interface with three actions, each handed a deeplink string.
 */
package navigation;

public interface NavigationListener {

    void onFirstAction(String deeplink);

    void onSecondAction(String deeplink);

    void onThirdAction(String deeplink);
}
