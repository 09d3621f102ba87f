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
}
