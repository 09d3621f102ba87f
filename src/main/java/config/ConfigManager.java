package config;

import javax.inject.Inject;

/**
 * The app's remote configuration switches.
 */
public class ConfigManager {

    /** Whether seats are chosen on the seat map (the new seat picker); on unless switched off. */
    private boolean newSeatPickerEnabled = true;

    @Inject
    public ConfigManager() {
    }

    public boolean isNewSeatPickerEnabled() {
        return newSeatPickerEnabled;
    }

    public void setNewSeatPickerEnabled(boolean enabled) {
        newSeatPickerEnabled = enabled;
    }
}
