package com.selridex.app.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.selridex.app.model.regions.Region;

import javax.inject.Inject;

/**
 * PreferencesManager over the app's SharedPreferences.
 */
public class PreferencesManagerImpl implements PreferencesManager {

    private static final String PREFS = "app_preferences";
    private static final String DEVICE_UUID = "device_uuid";
    private static final String REGION_ID = "region_id";
    private static final String REGION_NAME = "region_name";
    private static final String WALKING_DISTANCE = "walking_distance";
    private static final int DEFAULT_WALKING_DISTANCE = 800;
    // The stored lists of recent searches, kept under these keys.
    static final String RECENT_SEARCHES = "recent_searches";
    static final String RECENT_STATION_SEARCHES = "recent_station_searches";
    static final String RECENT_DEPARTURE_BOARD_STATIONS = "recent_departure_board_stations";
    static final String RECENT_TICKET_SEARCHES = "recent_ticket_searches";

    private final SharedPreferences prefs;

    @Inject
    public PreferencesManagerImpl(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public String getDeviceUUID() {
        return prefs.getString(DEVICE_UUID, null);
    }

    @Override
    public void setDeviceUUID(String deviceUUID) {
        prefs.edit().putString(DEVICE_UUID, deviceUUID).apply();
    }

    @Override
    public Region getRegionSelected() {
        String id = prefs.getString(REGION_ID, null);
        return id == null ? null : new Region(id, prefs.getString(REGION_NAME, ""));
    }

    @Override
    public void setRegionSelected(Region region) {
        if (region == null) {
            prefs.edit().remove(REGION_ID).remove(REGION_NAME).apply();
        } else {
            prefs.edit().putString(REGION_ID, region.getId()).putString(REGION_NAME, region.getName()).apply();
        }
    }

    @Override
    public int getWalkingDistance() {
        return prefs.getInt(WALKING_DISTANCE, DEFAULT_WALKING_DISTANCE);
    }

    @Override
    public void setWalkingDistance(int meters) {
        prefs.edit().putInt(WALKING_DISTANCE, meters).apply();
    }

    @Override
    public void clearRecentSearches() {
        prefs.edit().remove(RECENT_SEARCHES).apply();
    }

    @Override
    public void clearRecentStationSearch() {
        prefs.edit().remove(RECENT_STATION_SEARCHES).apply();
    }

    @Override
    public void clearRecentDepartureBoardStations() {
        prefs.edit().remove(RECENT_DEPARTURE_BOARD_STATIONS).apply();
    }

    @Override
    public void clearRecentTicketSearches() {
        prefs.edit().remove(RECENT_TICKET_SEARCHES).apply();
    }

    @Override
    public void resetSettings() {
        prefs.edit().remove(WALKING_DISTANCE).remove(REGION_ID).remove(REGION_NAME).apply();
    }
}
