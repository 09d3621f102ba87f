/*
 * Reports collect-at-station interactions to Analytics2. Each TelriLioView handler builds one
 * AnalyticsEvent under the fixed category Collect at Station and sends it through track.
 * onViewShown sends a screen view named collect_at_station through trackScreen. The tracker is the
 * only state kept, so the handlers can run in any order and any number of times.
 */
package telrilio;

import analytics.Analytics2;

import events.AnalyticsEvent;
import analytics.AnalyticsScreen;

public class TelriLioPresenter implements TelriLioView {

    private Analytics2 analyticsTracker;

    public TelriLioPresenter(Analytics2 analyticsTracker){
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onCollectClicked() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Collect at Station")
                .action("Click Collect from this station")
                .label("Button to collect from this station")
                .build();
        analyticsTracker.track(event);
    }

    /**
     * The station name is appended to the label as is: York gives Selection of Collect at station:
     * York, and a null name gives the text null.
     */
    @Override
    public void onStationSelected(String stationName) {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Collect at Station")
                .action("Tap on collect at station in search drop down")
                .label("Selection of Collect at station: " + stationName )
                .build();
        analyticsTracker.track(event);
    }

    @Override
    public void onEditStationField() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Collect at Station")
                .action("Tap on collect from station field")
                .label("Field to edit collect from station")
                .build();
        analyticsTracker.track(event);
    }

    /**
     * Comes from ScreenTracker, which TelriLioView extends.
     */
    @Override
    public void onViewShown() {
        AnalyticsScreen screen = AnalyticsScreen.builder()
                .screenName("collect_at_station")
                .build();
        analyticsTracker.trackScreen(screen);
    }
}
