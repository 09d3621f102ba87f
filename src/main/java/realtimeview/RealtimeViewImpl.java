/*
 * Draws the tab's stop row as one button per stop with the selected one marked, or clears the row
 * and shows the empty text. attach binds both views and the listener that every button calls.
 */
package realtimeview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firsthulltrains.R;

import java.util.List;

/**
 * Fills the tab's stop row (R.id.realtime_stops) with a button per stop and shows the empty text
 * (R.id.realtime_empty) when there are none.
 */
public class RealtimeViewImpl implements RealtimeView {

    private LinearLayout stopsRow;
    private TextView emptyText;
    private OnStopSelectedListener listener;

    @Override
    public void attach(View root, OnStopSelectedListener listener) {
        stopsRow = root.findViewById(R.id.realtime_stops);
        emptyText = root.findViewById(R.id.realtime_empty);
        this.listener = listener;
    }

    @Override
    public void showStops(List<String> stops, String selectedStop) {
        // The row is rebuilt from scratch, so repeated calls do not pile up buttons.
        stopsRow.removeAllViews();
        emptyText.setVisibility(View.GONE);
        for (String stop : stops) {
            Button button = new Button(stopsRow.getContext());
            button.setText(stop);
            // A null selectedStop marks no button.
            button.setSelected(stop.equals(selectedStop));
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onStopSelected(stop);
                }
            });
            stopsRow.addView(button);
        }
    }

    @Override
    public void showEmpty() {
        stopsRow.removeAllViews();
        emptyText.setVisibility(View.VISIBLE);
    }
}
