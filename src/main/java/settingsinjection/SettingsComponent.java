package settingsinjection;

import app.settings.SettingsFragment;

/**
 * The subcomponent that injects the settings screen.
 */
public interface SettingsComponent {

    void inject(SettingsFragment fragment);
}
