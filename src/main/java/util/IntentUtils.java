package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import logging.Logger;

/**
 * Opens links in the apps that handle them.
 */
public class IntentUtils {

    @Inject
    public IntentUtils() {
    }

    /**
     * Opens the web page from a fragment; does nothing when the fragment is not attached.
     */
    public static void viewWebPage(Fragment fragment, String url) {
        new IntentUtils().openLink(fragment.getContext(), url);
    }

    /**
     * Opens the link in the browser; a null context, or no app to open it, does nothing.
     */
    public void openLink(Context context, String link) {
        if (context == null || link == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    /**
     * Opens the link from a screen (a fragment); a fragment no longer attached does nothing.
     */
    public static void openInApp(Fragment fragment, String link) {
        new IntentUtils().openLink(fragment.getContext(), link);
    }

    /**
     * Offers the text to the apps that can share it; a fragment no longer attached does nothing.
     */
    public static void shareText(Fragment fragment, String text) {
        Context context = fragment.getContext();
        if (context == null || text == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }
}
