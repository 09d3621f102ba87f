/*
 * Preference screen for app settings that also serves as the SettingsView: its methods clear
 * search history, sign out, reset, and open system location settings, onboarding or the region
 * picker. Dependencies are field-injected through a SettingsModule built around this fragment in
 * injectDependencies(). onViewCreated and onResume use them directly. The shown region is
 * refreshed from PreferencesManager on each resume and when the region picker returns RESULT_OK.
 */
package app.settings;

import flavour.FlavourProvider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.fragment.base.BasePreferenceFragment;

import com.selridex.app.App;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BottomBarHostBaseActivity;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.regions.controller.SelectRegionActivity;
import com.firsthulltrains.R;

import settingsinjection.SettingsModule;
import settingsnavigation.SettingsNavigator;
import settingspresentation.SettingsPresenter;
import settingstracking.SettingsAnalytics;

public class SettingsFragment extends BasePreferenceFragment implements SettingsView {

	SettingsNavigator navigator;

	SettingsAnalytics analyticsTracker;

	PreferencesManager preferencesManager;

	SettingsPresenter settingsPresenter;

	FlavourProvider regionService;

	private String getVersionText() {
		// The version is a literal formatted into the settings_text_version resource, so it
		// changes only when this string is edited.
		return String.format(getString(R.string.settings_text_version), "4.74.2");
	}

	/**
	 * is_modal travels in the arguments bundle, which Android keeps across fragment recreation.
	 * onViewCreated reads it back, defaulting to false.
	 */
	public static SettingsFragment newInstance(boolean isModal) {
		SettingsFragment settingsFragment = new SettingsFragment();
		Bundle args = new Bundle();
		args.putBoolean("is_modal", isModal);
		settingsFragment.setArguments(args);
		return settingsFragment;
	}

	@Override
	public void resetSettings() {
		// The navigator resets first, and only then is the reset event tracked.
		navigator.resetSettings();
		analyticsTracker.trackReset();
	}

	@Override
	protected void injectDependencies() {
		App.getInstance().getAppComponent()
				.settingsModule(new SettingsModule(this))
				.inject(this);
	}

	public String getTagName() {
		return getClass().getName();
	}

	@Override
	public void goBack() {
		getActivity().onBackPressed();
	}

	@Override
	public void clearAllSearches() {
		// The navigator clears its history first. Then four separate recent lists are wiped from
		// preferences.
		navigator.clearSearchHistory();

		preferencesManager.clearRecentSearches();
		preferencesManager.clearRecentStationSearch();
		preferencesManager.clearRecentDepartureBoardStations();
		preferencesManager.clearRecentTicketSearches();

		// The active tab is refreshed only when regions are enabled and the host is a
		// BottomBarHostBaseActivity. In any other host, nothing here redraws the cleared lists.
		if (regionService.isRegionEnabled() && getActivity() instanceof BottomBarHostBaseActivity)
			((BottomBarHostBaseActivity) getActivity()).refreshTabContent();
	}

	@Override
	public void openLocationSettings() {
		startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

	@Override
	public void openOnboarding() {
		OnboardingActivity.start(getActivity(), true, true);
	}

	@Override
	public void setWalkingDistance(int meters) {
		preferencesManager.setWalkingDistance(meters);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 130 is the request code used in openRegionSelector. Every result, matched or not, still
		// reaches the superclass below.
		if (requestCode == 130 && resultCode == Activity.RESULT_OK) {
			settingsPresenter.setRegion((preferencesManager.getRegionSelected()));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reading on each resume makes the displayed region follow the stored value whenever
		// the screen comes back.
		settingsPresenter.setRegion((preferencesManager.getRegionSelected()));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));

		// Order: the presenter attaches to the view, then receives the title, walking distance and
		// version, and after that the navigator loads settings.
		settingsPresenter.onViewCreated(view, savedInstanceState);
		settingsPresenter.setTitle(getString(R.string.settings_title));
		settingsPresenter.showWalkingDistance(preferencesManager.getWalkingDistance());
		settingsPresenter.showVersion(getVersionText());

		navigator.loadSettings();

		// Requires creation via newInstance, since getArguments() returns null for a fragment
		// given no arguments and this call would then throw.
		final boolean isModal = getArguments().getBoolean("is_modal", false);
		if (isModal) {
			settingsPresenter.showModal();
		}
	}

	@Override
	public void openRegionSelector() {
		// Started for a result with request code 130, which onActivityResult matches.
		SelectRegionActivity.start(this, 130);
	}

	@Override
	public void signOut() {
		// The account is cleared before the sign-out event is tracked.
		navigator.clearAccount();
		analyticsTracker.trackSignOut();
	}

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		// The preference hierarchy comes from R.xml.settings, rooted at the key supplied by the
		// framework.
		addPreferences(R.xml.settings, rootKey);
	}
}
