/*
 * Keeps string values by key in the "calling_points" preferences file; writes are applied
 * asynchronously and a missing key reads as null.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/** A Store in the app's shared preferences file "calling_points". */
public class StoreImpl implements Store {
    private final SharedPreferences preferences;

    @Inject
    public StoreImpl(Context context) {
        this.preferences = context.getSharedPreferences("calling_points", Context.MODE_PRIVATE);
    }

    @Override public void putString(String key, String value) {
        // apply returns before the disk write, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    @Override public String getString(String key) {
        return preferences.getString(key, null);
    }
}
