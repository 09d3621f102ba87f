package app.common.navigation;

import android.app.Activity;
import android.content.Context;

import com.selridex.main.controller.BottomBarHostBaseActivity;

/**
 * The Navigator over a screen's Context (AppModule.navigator): back goes through the screen's
 * activity, pages are the bottom bar's tabs, and refresh reloads the shown tab's content.
 */
public class HostNavigator implements Navigator {

    private final Context context;

    public HostNavigator(Context context) {
        this.context = context;
    }

    /** The screen's activity handles back as the system back button does. */
    @Override
    public void goBack() {
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

    /** page is the bottom bar's tab id (0 home, 1 train, 2 tickets, 4 fares, 6 settings, 7 offers). */
    @Override
    public void showPage(int page) {
        BottomBarHostBaseActivity.launchOnTab(context, page);
    }

    @Override
    public void refresh() {
        if (context instanceof BottomBarHostBaseActivity) {
            ((BottomBarHostBaseActivity) context).refreshTabContent();
        }
    }
}
