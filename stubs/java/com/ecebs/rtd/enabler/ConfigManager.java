// Stand-in for the ECEBS RTD enabler SDK (ITSO smartcards); the real SDK is not served by any registry here.
package com.ecebs.rtd.enabler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Holds the enabler configuration it was initialised with and answers from it. */
public abstract class ConfigManager {

    private static ConfigManager instance;

    private final Map<String, String> config;
    private volatile boolean testMode;

    protected ConfigManager(Map<String, String> config) {
        this.config = config == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(config));
    }

    /** The manager set by the last initialise call; throws if none has run. */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ConfigManager has not been initialised");
        }
        return instance;
    }

    static synchronized void setInstance(ConfigManager manager) {
        instance = manager;
    }

    /** The value stored under key, or null when the configuration has none. */
    public String getProperty(String key) {
        return config.get(key);
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public abstract String getPlatform();

    public abstract String getSoftwareBuildVersion();
}
