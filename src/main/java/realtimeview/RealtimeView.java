package realtimeview;

import android.view.View;

import java.util.List;

/**
 * The real-time tab's row of bus stops: one button per stop, the selected one marked.
 */
public interface RealtimeView {

    interface OnStopSelectedListener {
        void onStopSelected(String stopCode);
    }

    /** Binds to the tab's layout; must come before {@link #showStops}. */
    void attach(View root, OnStopSelectedListener listener);

    void showStops(List<String> stops, String selectedStop);

    /** Shown when there is no stop to offer. */
    void showEmpty();
}
