// Stand-in for the ECEBS RTD enabler SDK (ITSO smartcards); the real SDK is not served by any registry here.
package com.ecebs.rtd.enabler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;

/** The Android ConfigManager: platform "Android", build version taken from the app's package. */
public class AndroidConfigManager extends ConfigManager {

    private final Context context;

    private AndroidConfigManager(Context context, Map<String, String> config) {
        super(config);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Makes a manager for this map and installs it as ConfigManager.getInstance(). */
    public static void initialise(Context context, Map<String, String> config) {
        setInstance(new AndroidConfigManager(context, config));
    }

    @Override
    public String getPlatform() {
        return "Android";
    }

    @Override
    public String getSoftwareBuildVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "unknown";
        } catch (PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }
}
