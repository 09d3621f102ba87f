package config;

import javax.inject.Inject;

/**
 * The app's remote configuration switches.
 */
public class ConfigManager {

    @Inject
    public ConfigManager() {
    }
}
