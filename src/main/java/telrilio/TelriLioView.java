/*
 * The three collect-at-station user actions, plus ScreenTracker's methods through extension.
 */
package telrilio;

import tracking.ScreenTracker;

public interface TelriLioView extends ScreenTracker {
    void onCollectClicked();
    void onStationSelected(String stationName);
    void onEditStationField();
}
