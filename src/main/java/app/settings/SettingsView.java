/*
 * Settings screen actions: navigation, clearing searches, walking distance, region choice,
 * sign-out, reset.
 */
package app.settings;

public interface SettingsView {

    void goBack();

    void clearAllSearches();

    void openLocationSettings();

    void openOnboarding();

    void setWalkingDistance(int value);

    void openRegionSelector();

    void signOut();

    void resetSettings();
}
