package app.analytics2;

/**
 * Told when the user enters and leaves each bottom-bar tab.
 */
public interface NavigationEventListener {

    void onPlanSelected();

    void onPlanExit();

    void onLiveTimesSelected();

    void onLiveTimesExit();

    void onTicketsSelected();

    void onTicketsExit();

    void onInfoSelected();

    void onInfoExit();

    void onSettingsSelected();

    void onSettingsExit();
}
