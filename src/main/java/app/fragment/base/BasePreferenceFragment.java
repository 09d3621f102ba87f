package app.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.XmlRes;
import androidx.preference.PreferenceFragmentCompat;

import com.firsthulltrains.R;

/**
 * A screen of preference entries under a toolbar. Subclasses inject themselves in
 * injectDependencies, before the screen is created, and add their entries with addPreferences.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    protected abstract void injectDependencies();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    /**
     * The entry list of PreferenceFragmentCompat goes below the toolbar of R.layout.fragment_preferences.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_preferences, container, false);
        FrameLayout content = root.findViewById(R.id.preferencesContent);
        content.addView(super.onCreateView(inflater, content, savedInstanceState));
        return root;
    }

    /**
     * Shows the entries of the XML resource, from the screen with key rootKey (null: its root).
     */
    protected void addPreferences(@XmlRes int preferencesResId, String rootKey) {
        setPreferencesFromResource(preferencesResId, rootKey);
    }
}
