package zenlanex;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.selridex.app.App;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import buspresenter.ZenlaNexPresenter;

/**
 * Builds the live departures screen of one bus stop the way the realtime tab's
 * ZenlaNexFragmentFactory does, for callers outside that tab (a bus-stop favourite or a nearby
 * stop on the plan dashboard). The fragment takes constructor arguments, so the caller adds it
 * itself and it is not recreated by the FragmentManager.
 */
public final class BusDepartures {

    /** Preferences file holding the favourite bus stops. */
    public static final String PREFERENCES = "bus_departures";

    private BusDepartures() {
    }

    public static ZenlaNexFragment newFragment(AppCompatActivity activity, String atcoCode, boolean showAbsoluteTimes,
            FavouriteView.Listener favouriteListener) {
        ZenlaNexPresenter presenter = new ZenlaNexPresenter(
                App.getInstance().getAppComponent().ticketBackendApi(),
                activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE),
                atcoCode,
                showAbsoluteTimes);
        presenter.setFavouriteListener(favouriteListener);
        return ZenlaNexFragmentFactory.newInstance(() -> presenter, () -> activity, DepartureAdapter::new, () -> favouriteListener);
    }
}
