package settingspresentation;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.firsthulltrains.R;
import com.selridex.app.model.regions.Region;

import app.settings.SettingsView;
import flavour.FlavourProvider;

/**
 * Shows the settings screen's values: its title, the walking distance, the selected region and
 * the app version, and the close button when the screen is shown modally.
 */
public class SettingsPresenter {

    public static final String KEY_WALKING_DISTANCE = "settings_walking_distance";
    public static final String KEY_REGION = "settings_region";
    public static final String KEY_VERSION = "settings_version";

    private final PreferenceFragmentCompat screen;
    private final SettingsView view;
    private final FlavourProvider flavourProvider;
    private Toolbar toolbar;

    public SettingsPresenter(PreferenceFragmentCompat screen, SettingsView view, FlavourProvider flavourProvider) {
        this.screen = screen;
        this.view = view;
        this.flavourProvider = flavourProvider;
    }

    public void onViewCreated(View root, Bundle savedInstanceState) {
        // The title bar is the tab host's toolbar, which also carries the My Account action.
        View host = screen.getParentFragment() != null ? screen.getParentFragment().getView() : null;
        toolbar = host != null ? host.findViewById(R.id.toolbar) : null;
        Preference region = screen.findPreference(KEY_REGION);
        if (region != null) {
            // Regions exist only for the flavours that sell bus tickets by region.
            region.setVisible(flavourProvider.isRegionEnabled());
        }
    }

    public void setTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void showWalkingDistance(int meters) {
        ListPreference walkingDistance = screen.findPreference(KEY_WALKING_DISTANCE);
        if (walkingDistance != null) {
            walkingDistance.setValue(String.valueOf(meters));
            walkingDistance.setSummary(screen.getString(R.string.settings_walking_distance_summary, meters));
        }
    }

    public void showVersion(String version) {
        Preference versionEntry = screen.findPreference(KEY_VERSION);
        if (versionEntry != null) {
            versionEntry.setSummary(version);
        }
    }

    /**
     * A modal settings screen gets a close button that leaves it.
     */
    public void showModal() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_clear_material);
            toolbar.setNavigationContentDescription(R.string.settings_close);
            toolbar.setNavigationOnClickListener(v -> view.goBack());
        }
    }

    /**
     * Shows the region's name, or that none is selected (no region, or id "-1").
     */
    public void setRegion(Region region) {
        Preference regionEntry = screen.findPreference(KEY_REGION);
        if (regionEntry == null) {
            return;
        }
        if (region == null || "-1".equals(region.getId())) {
            regionEntry.setSummary(R.string.settings_region_none);
        } else {
            regionEntry.setSummary(region.getName());
        }
    }
}
