/*
 * Shows one station's live departures. intent() packs the departure name and CRS code, plus an
 * optional arrival, as extras. onCreate reads them into the toolbar and starts a real-time request
 * on the ticket backend. The result arrives on the main thread and becomes one text row per
 * service in a plain ListView, or a status message when there are no rows or the request fails.
 * The request is kept so that onDestroy can dispose it, which stops a late response from reaching
 * a destroyed screen.
 */
package livetimes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A station's live departure board: today's trains from the station from now on, optionally only
 * those calling at an arrival station, each as "scheduled destination  expected".
 */
public class DepartureBoardActivity extends AppCompatActivity {

    /**
     * intent() writes these keys and onCreate reads them back, so both sides must use the same
     * names.
     */
    static final String EXTRA_DEPARTURE_NAME = "departureName";
    static final String EXTRA_DEPARTURE_CRS = "departureCrs";
    static final String EXTRA_ARRIVAL_NAME = "arrivalName";
    static final String EXTRA_ARRIVAL_CRS = "arrivalCrs";

    /**
     * Set by load in onCreate and disposed in onDestroy.
     */
    private Disposable request;

    public static Intent intent(Context context, String departureName, String departureCrs,
            String arrivalName, String arrivalCrs) {
        return new Intent(context, DepartureBoardActivity.class)
                .putExtra(EXTRA_DEPARTURE_NAME, departureName)
                .putExtra(EXTRA_DEPARTURE_CRS, departureCrs)
                .putExtra(EXTRA_ARRIVAL_NAME, arrivalName)
                .putExtra(EXTRA_ARRIVAL_CRS, arrivalCrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h10_activity_departure_board);
        Toolbar toolbar = findViewById(R.id.toolbar);
        String arrivalName = getIntent().getStringExtra(EXTRA_ARRIVAL_NAME);
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_DEPARTURE_NAME));
        // The subtitle is shown only for a non-null, non-empty arrival name, so a board with no
        // arrival station has just the departure title.
        if (arrivalName != null && !arrivalName.isEmpty()) {
            toolbar.setSubtitle(getString(R.string.h10_board_to, arrivalName));
        }
        load(getIntent().getStringExtra(EXTRA_DEPARTURE_CRS), getIntent().getStringExtra(EXTRA_ARRIVAL_CRS));
    }

    private void load(String departureCrs, String arrivalCrs) {
        // The call runs on the io scheduler and is observed on the main thread, because show and
        // showStatus touch views. Any error replaces the whole board with the error status text.
        request = App.getInstance().getAppComponent().ticketBackendApi()
                .fetchRealTimeTrainsByStop(departureCrs, arrivalCrs, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> showStatus(getString(R.string.h10_board_error)));
    }

    private void show(RealTimeTrainResult result) {
        RealTimeTrainResult.Board board = result.getData();
        List<String> rows = new ArrayList<>();
        // A null board or a null service list gives no rows, the same as an empty list.
        if (board != null && board.getServices() != null) {
            for (RealTimeTrainResult.Service s : board.getServices()) {
                // Each row is scheduled time, destination and expected time, separated by two
                // spaces, with a disruption reason on a second line when one is set. For example,
                // 10:15 to Leeds expected 10:20 gives "10:15  Leeds  10:20".
                rows.add(s.getScheduledDeparture() + "  " + s.getDestination() + "  " + s.getExpectedDeparture()
                        + (s.getDisruptionReason() != null ? "\n" + s.getDisruptionReason() : ""));
            }
        }
        if (rows.isEmpty()) {
            showStatus(getString(R.string.h10_board_empty));
        } else {
            // With rows present the status view is hidden, so only the list shows.
            findViewById(R.id.departureBoardStatus).setVisibility(View.GONE);
        }
        ListView list = findViewById(R.id.departureBoardList);
        // The adapter is set even when there are no rows, so the list is empty under the status
        // text.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private void showStatus(String text) {
        TextView status = findViewById(R.id.departureBoardStatus);
        status.setVisibility(View.VISIBLE);
        status.setText(text);
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached load. Disposing drops any response still in flight.
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
