package app.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.firsthulltrains.R;

/**
 * The start and end fields of a plan screen (layout view_journey_locations). Tapping a field asks
 * the screen to search for that end; the swap button swaps them. Titles set before the view is
 * bound are shown when it is.
 */
public class LocationsView {

    private final BaseFragment3 screen;
    private TextView startView;
    private TextView endView;
    private String startTitle;
    private String endTitle;

    LocationsView(BaseFragment3 screen) {
        this.screen = screen;
    }

    /** Finds the fields in root; a screen without them shows no ends. */
    public void bind(View root, Bundle savedInstanceState) {
        startView = root.findViewById(R.id.location_start_text);
        endView = root.findViewById(R.id.location_end_text);
        View swap = root.findViewById(R.id.location_swap);
        if (startView == null || endView == null) {
            return;
        }
        startView.setOnClickListener(v -> screen.onStartLocationSearch(startTitle));
        endView.setOnClickListener(v -> screen.onEndLocationSearch(endTitle));
        if (swap != null) {
            swap.setOnClickListener(v -> screen.swapLocations());
        }
        setStartTitle(startTitle);
        setEndTitle(endTitle);
    }

    public void setStartTitle(String title) {
        startTitle = title;
        if (startView != null) {
            startView.setText(title);
        }
    }

    public void setEndTitle(String title) {
        endTitle = title;
        if (endView != null) {
            endView.setText(title);
        }
    }
}
