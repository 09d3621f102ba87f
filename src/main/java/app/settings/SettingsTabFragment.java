/*
 * Tab container that, when its content loads, places a SettingsFragment into its fragment
 * container. It passes along its own is_modal argument. initViews only writes a debug log.
 */
package app.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.fragment.base.TabHostFragment;

import com.firsthulltrains.R;

import logging.Logger2;

public class SettingsTabFragment extends TabHostFragment {

    public static SettingsTabFragment newInstance(boolean isModal) {
        SettingsTabFragment metlinkTicketFragment = new SettingsTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_modal", isModal);
        metlinkTicketFragment.setArguments(args);
        return metlinkTicketFragment;
    }

    @Override
    protected void initViews() {
        Logger2.withTag("SettingsTabContentControllerFragment").debug("injectDependencies: ");
    }

    @Override
    protected void loadContent() {
        showSettingsTab();
    }

    public void showSettingsTab() {
        // is_modal defaults to false. getArguments() must be non-null, so this tab needs to be
        // created through newInstance.
        SettingsFragment fragment = SettingsFragment.newInstance(getArguments().getBoolean("is_modal", false));
        // The class name is used as the tag, so every SettingsFragment shown here gets the same
        // tag.
        currentTag = fragment.getTagName();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_300, R.anim.fade_out_300, R.anim.fade_in_300, R.anim.fade_out_300);
        // The back stack entry has no name, so pressing back pops this replacement. The tag is
        // also recorded in currentTag and fragmentTags.
        ft.addToBackStack(null);
        this.fragmentTags.add(fragment.getTagName());
        ft.replace(R.id.fragmentContainer, fragment, fragment.getTagName()).commit();
    }
}
