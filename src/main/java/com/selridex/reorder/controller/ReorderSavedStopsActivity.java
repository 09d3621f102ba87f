/*
 * Lets the user reorder their favourite stations and stops by supplying ReorderActivity's hooks.
 * Favourites are read from, and saved back to, the app component's PreferencesManager. Each row
 * shows the favourite's id over its code. A fragment opens the screen and receives the result
 * under its request code.
 */
package com.selridex.reorder.controller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;

import java.util.List;

/**
 * Puts the user's favourite stations and stops (kept by PreferencesManager) in the order the plan
 * dashboard shows them. Ends with RESULT_OK after a change.
 */
public class ReorderSavedStopsActivity extends ReorderActivity<Favourite> {

    private PreferencesManager preferences;

    public static void launchForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), ReorderSavedStopsActivity.class),
                requestCode);
    }

    /**
     * Fetches the PreferencesManager from the app component on the first call and keeps it for
     * later calls.
     */
    private PreferencesManager preferences() {
        if (preferences == null) {
            preferences = App.getInstance().getAppComponent().preferencesManager();
        }
        return preferences;
    }

    @Override
    protected List<Favourite> loadItems() {
        return preferences().getFavourites();
    }

    @Override
    protected void saveItems(List<Favourite> items) {
        preferences().setFavourites(items);
    }

    @Override
    protected String titleOf(Favourite item) {
        // Rows are titled by the favourite's id, with its code as the subtitle.
        return item.getId();
    }

    @Override
    protected String subtitleOf(Favourite item) {
        return item.getCode();
    }

    @Override
    protected int getScreenTitle() {
        return R.string.reorder_saved_stops_title;
    }
}
