/*
 * Declares the injection hook for a JourneySettingsFragment.
 */
package uievents;

import ui.JourneySettingsFragment;

public interface UiEventListener {
    void inject(JourneySettingsFragment fragment);
}
