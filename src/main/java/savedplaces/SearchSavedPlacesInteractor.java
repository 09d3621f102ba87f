/*
 * Searches places for a text and passes the outcome to the search view. search cancels any request
 * in flight, runs the backend call off the main thread and builds the results on the main thread,
 * each as a LocationItem holding its name, its code and a location. toLocation picks how each
 * match is kept. dispose is the only way a request ends early, and search calls it itself.
 */
package savedplaces;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.LocationSearchResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.api.transport.TicketBackendApi;
import app.search.SearchLocationView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import model.LocationItem;

/**
 * Runs the backend's place search (stations, stops and places) and shows the matches, no results or
 * the error on the search view.
 */
public class SearchSavedPlacesInteractor implements SearchSavedPlacesPresenter {

    private final TicketBackendApi api;
    private final SearchLocationView view;
    /**
     * The request in flight, or null; held so a newer search or dispose can cancel it.
     */
    private Disposable request;

    @Inject
    public SearchSavedPlacesInteractor(TicketBackendApi api, SearchLocationView view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void search(String query) {
        // Cancelling first means only the latest query's results reach the view.
        dispose();
        request = api.searchNearbyLocations(query, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<LocationItem> items = new ArrayList<>();
                    for (LocationSearchResult.Location l : result.getData()) {
                        // A match without a code gets an empty string in its place.
                        items.add(new LocationItem(l.getName(), l.getCrs() != null ? l.getCrs() : "", toLocation(l)));
                    }
                    if (items.isEmpty()) {
                        view.showNoResults();
                    } else {
                        view.showResults(items);
                    }
                }, error -> view.showError());
    }

    @Override
    public void dispose() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }

    /** A station is kept by its code, as journey searches take it; another place by its position. */
    static FirstGroupLocation toLocation(LocationSearchResult.Location l) {
        // Example: a match with a code, or one missing either coordinate, goes through its own
        // conversion; only a match with both coordinates and neither code becomes a point
        // location.
        if (l.getNlc() != null || l.getCrs() != null || l.getLatitude() == null || l.getLongitude() == null) {
            return l.toFirstGroupLocation();
        }
        return FirstGroupLocation.fromLatLng(l.getName(), l.getLatitude(), l.getLongitude());
    }
}
