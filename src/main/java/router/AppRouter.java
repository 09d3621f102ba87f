package router;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.firsthulltrains.R;

/**
 * Labels the route results with the two places being planned between: the screen's pane title,
 * which accessibility services announce ("Routes from A to B").
 */
public class AppRouter {

    private final Fragment screen;
    private String startTitle;
    private String endTitle;

    public AppRouter(Fragment screen) {
        this.screen = screen;
    }

    public void setLocations(String startTitle, String endTitle) {
        this.startTitle = startTitle;
        this.endTitle = endTitle;
        View view = screen.getView();
        if (view != null && screen.isAdded()) {
            ViewCompat.setAccessibilityPaneTitle(view, screen.getString(R.string.h17_route_locations, startTitle, endTitle));
        }
    }

    public String getStartTitle() {
        return startTitle;
    }

    public String getEndTitle() {
        return endTitle;
    }
}
