package com.selridex.app.persistence;

import com.selridex.app.model.regions.Region;

/**
 * The app's stored preferences.
 */
public interface PreferencesManager {

    String getDeviceUUID();

    void setDeviceUUID(String deviceUUID);

    Region getRegionSelected();
}
