/*
 * Checks the state App sets up when Robolectric starts it from the manifest: the singleton, its
 * component, the session's platform, a device id kept in private preferences, and an unread count
 * that starts at zero.
 */
package com.selridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromTheManifestWithItsComponentSessionAndDeviceId() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app, App.getInstance());
        assertNotNull(app.getAppComponent());
        assertEquals("Android", app.getSessionManager().getConfig().getPlatform());
        String deviceUuid = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .getString("device_uuid", null);
        // UUID.fromString throws on a malformed or null value, so this fails unless a well-formed
        // id was stored.
        assertNotNull(UUID.fromString(deviceUuid));
        assertEquals(Integer.valueOf(0), App.getUnreadCount().getValue());
    }
}
