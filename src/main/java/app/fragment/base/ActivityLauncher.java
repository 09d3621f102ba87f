package app.fragment.base;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * A screen that search forms open for a result. startForResult opens the given search screen
 * from a fragment, telling it which field it fills ("search_type") and that field's current
 * text ("search_text"); the result comes back to the fragment's onActivityResult.
 */
public abstract class ActivityLauncher extends AppCompatActivity implements Navigator {

    public static final String EXTRA_SEARCH_TYPE = "search_type";
    public static final String EXTRA_SEARCH_TEXT = "search_text";

    public static void startForResult(Class<? extends Activity> screen, Fragment fragment,
            int requestCode, String searchType, String text) {
        Intent intent = new Intent(fragment.requireContext(), screen);
        intent.putExtra(EXTRA_SEARCH_TYPE, searchType);
        intent.putExtra(EXTRA_SEARCH_TEXT, text);
        fragment.startActivityForResult(intent, requestCode);
    }
}
