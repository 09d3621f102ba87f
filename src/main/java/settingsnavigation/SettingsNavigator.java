package settingsnavigation;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.firsthulltrains.R;
import com.selridex.app.persistence.PreferencesManager;

import app.settings.SettingsView;
import authflow.AuthDao;
import settingspresentation.SettingsPresenter;

/**
 * Connects the settings entries to what they do, and carries out the actions that change the
 * stored settings or the account.
 */
public class SettingsNavigator {

    public static final String KEY_CLEAR_SEARCHES = "settings_clear_searches";
    public static final String KEY_LOCATION = "settings_location";
    public static final String KEY_ONBOARDING = "settings_onboarding";
    public static final String KEY_SIGN_OUT = "settings_sign_out";
    public static final String KEY_RESET = "settings_reset";

    private final PreferenceFragmentCompat screen;
    private final SettingsView view;
    private final SettingsPresenter presenter;
    private final PreferencesManager preferencesManager;
    @Nullable
    private final AuthDao authDao;

    /**
     * Without an AuthDao there is no session to end, and the sign-out entry stays hidden.
     */
    public SettingsNavigator(PreferenceFragmentCompat screen, SettingsView view, SettingsPresenter presenter,
            PreferencesManager preferencesManager, @Nullable AuthDao authDao) {
        this.screen = screen;
        this.view = view;
        this.presenter = presenter;
        this.preferencesManager = preferencesManager;
        this.authDao = authDao;
    }

    /**
     * Gives each entry its action; sign-out is shown only to a signed-in user, checked again each
     * time the screen comes back (the user may have signed in or out meanwhile).
     */
    public void loadSettings() {
        onClick(KEY_CLEAR_SEARCHES, view::clearAllSearches);
        onClick(KEY_LOCATION, view::openLocationSettings);
        onClick(KEY_ONBOARDING, view::openOnboarding);
        onClick(SettingsPresenter.KEY_REGION, view::openRegionSelector);
        onClick(KEY_SIGN_OUT, view::signOut);
        onClick(KEY_RESET, view::resetSettings);

        Preference walkingDistance = screen.findPreference(SettingsPresenter.KEY_WALKING_DISTANCE);
        if (walkingDistance != null) {
            walkingDistance.setOnPreferenceChangeListener((preference, newValue) -> {
                int meters = Integer.parseInt(String.valueOf(newValue));
                view.setWalkingDistance(meters);
                presenter.showWalkingDistance(meters);
                // The value is stored by the view, not by the preference itself.
                return false;
            });
        }
        screen.getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                showSignOut();
            }
        });
    }

    public void clearSearchHistory() {
        Toast.makeText(screen.requireContext(), R.string.settings_searches_cleared, Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts the stored settings back to their defaults and shows them.
     */
    public void resetSettings() {
        preferencesManager.resetSettings();
        presenter.showWalkingDistance(preferencesManager.getWalkingDistance());
        presenter.setRegion(preferencesManager.getRegionSelected());
        Toast.makeText(screen.requireContext(), R.string.settings_reset_done, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the user's session.
     */
    public void clearAccount() {
        if (authDao != null) {
            authDao.logout();
            Toast.makeText(screen.requireContext(), R.string.settings_signed_out, Toast.LENGTH_SHORT).show();
        }
        showSignOut();
    }

    private void showSignOut() {
        Preference signOut = screen.findPreference(KEY_SIGN_OUT);
        if (signOut != null) {
            signOut.setVisible(authDao != null && authDao.isUserLoggedIn());
        }
    }

    private void onClick(String key, Runnable action) {
        Preference preference = screen.findPreference(key);
        if (preference != null) {
            preference.setOnPreferenceClickListener(p -> {
                action.run();
                return true;
            });
        }
    }
}
