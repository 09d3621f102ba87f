/*
 * Lets the user reorder their saved places by supplying ReorderActivity's hooks. The list is read
 * from secure storage and written back to it. Each row shows the place's label, with its address
 * title beneath. A fragment opens the screen and gets the result under its request code.
 */
package com.selridex.reorder.controller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.firsthulltrains.R;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;

import java.util.List;

/**
 * Puts the user's saved places (kept by SecureStorageManager) in the order the plan dashboard shows
 * them. Ends with RESULT_OK after a change.
 */
public class ReorderSavedPlacesActivity extends ReorderActivity<SavedPlace> {

    /**
     * Created on the first call to storage() and kept for the rest of the activity's life.
     */
    private SecureStorageManager secureStorage;

    public static void launchForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), ReorderSavedPlacesActivity.class),
                requestCode);
    }

    /**
     * Builds the storage with the application context on the first call; later calls reuse the
     * same instance.
     */
    private SecureStorageManager storage() {
        if (secureStorage == null) {
            secureStorage = new SecureStorageManagerImpl(getApplicationContext());
        }
        return secureStorage;
    }

    @Override
    protected List<SavedPlace> loadItems() {
        return storage().getSavedPlaceList();
    }

    @Override
    protected void saveItems(List<SavedPlace> items) {
        storage().setSavedPlaceList(items);
    }

    @Override
    protected String titleOf(SavedPlace item) {
        return item.getLabel();
    }

    @Override
    protected String subtitleOf(SavedPlace item) {
        // A place with no address gets a null subtitle instead of failing on getTitle().
        return item.getAddress() == null ? null : item.getAddress().getTitle();
    }

    @Override
    protected int getScreenTitle() {
        return R.string.reorder_saved_places_title;
    }
}
