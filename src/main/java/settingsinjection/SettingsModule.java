/*
 * Builds the settings screen's presenter, navigator and analytics around the single fragment given
 * at construction. The navigator takes the presenter this module provides, so Dagger creates the
 * presenter first. The AuthDao may be null.
 */
package settingsinjection;

import androidx.annotation.Nullable;

import com.selridex.app.persistence.PreferencesManager;

import app.settings.SettingsFragment;
import authflow.AuthDao;
import dagger.Module;
import dagger.Provides;
import feedback.EventTracker;
import flavour.FlavourProvider;
import settingsnavigation.SettingsNavigator;
import settingspresentation.SettingsPresenter;
import settingstracking.SettingsAnalytics;

/**
 * The settings screen's bindings: its presenter, navigator and analytics, all built around the
 * screen given here.
 */
@Module
public class SettingsModule {

    private final SettingsFragment fragment;

    public SettingsModule(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public SettingsPresenter presenter(FlavourProvider flavourProvider) {
        // The fragment is passed twice: once as the preference screen whose entries are looked up,
        // and once as the view.
        return new SettingsPresenter(fragment, fragment, flavourProvider);
    }

    @Provides
    public SettingsNavigator navigator(SettingsPresenter presenter, PreferencesManager preferencesManager,
            @Nullable AuthDao authDao) {
        // A null authDao keeps the sign-out entry hidden in the navigator.
        return new SettingsNavigator(fragment, fragment, presenter, preferencesManager, authDao);
    }

    @Provides
    public SettingsAnalytics analytics(EventTracker eventTracker) {
        // requireContext throws if the fragment is not attached, so this binding must only be
        // requested after attachment.
        return new SettingsAnalytics(eventTracker, fragment.requireContext());
    }
}
