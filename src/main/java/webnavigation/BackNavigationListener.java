package webnavigation;

/**
 * A screen that goes back when its content asks it to (the web view's back button with no page
 * left to go back to).
 */
public interface BackNavigationListener {

    void onNavigateBack();
}
