package model;

import com.selridex.app.model.business.FirstGroupLocation;

/**
 * One row of location search results: the text shown, a second line (e.g. the station code) and
 * the location it stands for.
 */
public class LocationItem {

    private final String title;
    private final String subtitle;
    private final FirstGroupLocation location;

    public LocationItem(String title, String subtitle, FirstGroupLocation location) {
        this.title = title;
        this.subtitle = subtitle;
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public FirstGroupLocation getLocation() {
        return location;
    }
}
