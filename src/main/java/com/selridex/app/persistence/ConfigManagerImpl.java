package com.selridex.app.persistence;

import config.ConfigManager2;

import javax.inject.Inject;

/**
 * The app's remote settings that the payment calls read (AppModule binds it as ConfigManager2).
 * The shipped app uses the session-token checkout, so the PICO checkout is off, as in
 * app.resources.FeatureToggleProvider.
 */
public class ConfigManagerImpl implements ConfigManager2 {

    @Inject
    public ConfigManagerImpl() {
    }

    @Override
    public boolean isPicoEnabled() {
        return false;
    }

    /** The shipped app shows the map of nearby stations and stops on the plan dashboard. */
    @Override
    public boolean isJourneyMapEnabled() {
        return true;
    }
}
