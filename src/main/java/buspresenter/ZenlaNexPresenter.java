/*
 * Attaching a view starts the departures request, and attaching null disposes it. Every callback
 * checks the view first, so nothing is drawn while detached. The last result is kept in
 * departures, which lets showAllDepartures redraw the full list without a new request.
 * toggleFavourite rewrites a copy of the stored stop set and reports the new state to the
 * favourite listener.
 */
package buspresenter;

import android.content.SharedPreferences;

import app.api.transport.TicketBackendApi;

import com.selridex.app.model.bus.BusRealTime;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.firsthulltrains.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import zenlanex.DepartureItem;
import zenlanex.ZenlaNexView;

/**
 * Loads the departures of one bus stop (GET bus/stop/{code}/departure at the current time) when a
 * view attaches, shows the first few of each kind until "show all" is asked for, and keeps the
 * stop's favourite state in preferences (key "favourite_bus_stops").
 */
public class ZenlaNexPresenter extends BasePresenter<ZenlaNexView> {

    /**
     * Applied separately to live and timetable departures, so up to 5 of each are shown while
     * collapsed.
     */
    public static final int COLLAPSED_COUNT = 5;
    static final String FAVOURITES_KEY = "favourite_bus_stops";
    /**
     * A time of day with no zone or offset; the device's default time zone supplies the clock
     * reading.
     */
    private static final String REQUEST_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private final TicketBackendApi api;
    private final SharedPreferences preferences;
    private final String stopCode;
    private final boolean showAbsoluteTimes;

    /**
     * Null while no view is attached; every callback checks it before touching the view.
     */
    private ZenlaNexView view;
    private Disposable request;
    private BusRealTime departures;
    /**
     * Once set it stays set; nothing in the presenter resets it.
     */
    private boolean showAll;
    private DepartureSelectedListener selectedListener;
    private FavouriteView.Listener favouriteListener;

    public interface DepartureSelectedListener {
        void onDepartureSelected(Object departure);
    }

    public ZenlaNexPresenter(TicketBackendApi api, SharedPreferences preferences, String stopCode, boolean showAbsoluteTimes) {
        this.api = api;
        this.preferences = preferences;
        this.stopCode = stopCode;
        this.showAbsoluteTimes = showAbsoluteTimes;
    }

    @Override
    public void attachView(ZenlaNexView view) {
        this.view = view;
        // Attaching null acts as the detach signal: disposing the in-flight request stops its
        // callbacks from running.
        if (view == null) {
            if (request != null) {
                request.dispose();
                request = null;
            }
        } else {
            loadDepartures();
        }
    }

    public void setDepartureSelectedListener(DepartureSelectedListener listener) {
        this.selectedListener = listener;
    }

    /** Told the new state each time the user toggles the favourite. */
    public void setFavouriteListener(FavouriteView.Listener listener) {
        this.favouriteListener = listener;
    }

    public void loadDepartures() {
        if (view == null) {
            return;
        }
        view.setLoadingVisible(true);
        view.hideError();
        String time = new SimpleDateFormat(REQUEST_FORMAT, Locale.UK).format(new Date());
        request = api.fetchRealTimeBuses(stopCode, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLoaded(result.getData()), error -> onFailed());
    }

    private void onLoaded(BusRealTime result) {
        if (view == null) {
            return;
        }
        view.setLoadingVisible(false);
        // Stored before the emptiness check, so showAllDepartures can redraw later; a null result
        // leaves departures null, which showAllDepartures checks.
        departures = result;
        // No data, or both lists empty, counts as no departures: the old list is cleared and
        // show-all is hidden.
        if (result == null || (result.getLiveDepartures().isEmpty() && result.getTimetableDepartures().isEmpty())) {
            view.clearDepartures();
            view.setShowAllVisible(false);
            view.showError(R.string.real_time_error_no_departures);
            return;
        }
        showDepartures();
    }

    private void onFailed() {
        if (view == null) {
            return;
        }
        view.setLoadingVisible(false);
        // A failed refresh keeps any departures already on screen and shows the loading error only
        // when the list is empty.
        if (view.isDepartureListEmpty()) {
            view.showError(R.string.real_time_error_loading);
        }
    }

    private void showDepartures() {
        // Show-all is offered only while collapsed and when either list exceeds the limit: with 7
        // live and 3 timetable departures, 5 and 3 are shown and the button appears; with 5 and 5
        // nothing is cut and it stays hidden.
        boolean truncated = !showAll
                && (departures.getLiveDepartures().size() > COLLAPSED_COUNT
                || departures.getTimetableDepartures().size() > COLLAPSED_COUNT);
        view.showDepartures(showAll ? departures : departures.limitedTo(COLLAPSED_COUNT, COLLAPSED_COUNT), showAbsoluteTimes);
        view.setShowAllVisible(truncated);
    }

    public void showAllDepartures() {
        showAll = true;
        if (view != null && departures != null) {
            showDepartures();
        }
    }

    public boolean isFavourite() {
        // An empty set is the default, so a stop is not a favourite until it has been stored.
        return preferences.getStringSet(FAVOURITES_KEY, new HashSet<>()).contains(stopCode);
    }

    /** Adds the stop to the favourites, or removes it when it is one; returns the new state. */
    public boolean toggleFavourite() {
        // The stored set is copied before editing, because the set SharedPreferences returns must
        // not be modified.
        Set<String> favourites = new HashSet<>(preferences.getStringSet(FAVOURITES_KEY, new HashSet<>()));
        // remove returns true when the stop was stored, so the new state is its negation: a stored
        // stop is removed and the result is false, while a missing stop is added and the result is
        // true.
        boolean favourite = !favourites.remove(stopCode);
        if (favourite) {
            favourites.add(stopCode);
        }
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // isFavourite sees the new state immediately.
        preferences.edit().putStringSet(FAVOURITES_KEY, favourites).apply();
        if (favouriteListener != null) {
            favouriteListener.onFavouriteChanged(favourite);
        }
        return favourite;
    }

    public void onDepartureSelected(DepartureItem item) {
        if (selectedListener != null) {
            // The listener receives the object the item wraps, not the DepartureItem itself.
            selectedListener.onDepartureSelected(item.getItem());
        }
    }
}
