package com.selridex.app.persistence;

import com.selridex.app.model.regions.Region;

/**
 * The app's stored preferences.
 */
public interface PreferencesManager {

    String getDeviceUUID();

    void setDeviceUUID(String deviceUUID);

    Region getRegionSelected();

    void setRegionSelected(Region region);

    int getWalkingDistance();

    void setWalkingDistance(int meters);

    void clearRecentSearches();

    void clearRecentStationSearch();

    void clearRecentDepartureBoardStations();

    void clearRecentTicketSearches();

    /**
     * Puts the user's settings back to their defaults: walking distance and region.
     */
    void resetSettings();
}
