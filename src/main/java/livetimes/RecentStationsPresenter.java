package livetimes;

import android.content.Context;

import app.elbelio.RecentStationsView;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.app.persistence.PreferencesManager;

/**
 * The recent departure boards: reads them from the stored preferences for the view, and opens a
 * board (which also moves it to the top of the recent boards).
 */
public class RecentStationsPresenter {

    private final Context context;
    private final PreferencesManager preferencesManager;
    private RecentStationsView view;

    public RecentStationsPresenter(Context context, PreferencesManager preferencesManager) {
        this.context = context;
        this.preferencesManager = preferencesManager;
    }

    public void setView(RecentStationsView view) {
        this.view = view;
    }

    /** Shows the stored recent boards again, newest first. */
    public void refreshDepartures() {
        if (view != null) {
            view.showRecentDepartureBoards(preferencesManager.getRecentDepartureBoards());
        }
    }

    /** Records the board as the most recent and opens that station's live departure board. */
    public void openDepartureBoard(String departureName, String departureCrs, String nlc,
            String arrivalName, String arrivalCrs, boolean tod) {
        preferencesManager.addRecentDepartureBoard(new RecentStationDepartureBoard(
                departureName, departureCrs, nlc, arrivalName, arrivalCrs, tod));
        context.startActivity(DepartureBoardActivity.intent(context, departureName, departureCrs, arrivalName, arrivalCrs));
    }
}
