/*
 * Builds the stop list from an optional current stop followed by the favourites, which are stored
 * as a string set and sorted into code order by copying them into a TreeSet.
 */
package stops;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import zenlanex.BusDepartures;

/**
 * Reads the favourite bus stops that the live departures screen keeps (preferences file
 * {@link BusDepartures#PREFERENCES}, key "favourite_bus_stops"), in code order.
 */
public class StopsPresenterImpl implements StopsPresenter {

    static final String FAVOURITES_KEY = "favourite_bus_stops";

    private final Context context;

    public StopsPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<String> loadStops(String currentStop) {
        SharedPreferences preferences = context.getSharedPreferences(BusDepartures.PREFERENCES, Context.MODE_PRIVATE);
        // A missing key gives an empty set, so only the current stop, if any, is returned.
        Set<String> favourites = new TreeSet<>(preferences.getStringSet(FAVOURITES_KEY, new HashSet<>()));
        List<String> stops = new ArrayList<>();
        if (currentStop != null) {
            stops.add(currentStop);
        }
        for (String stop : favourites) {
            // Skips a favourite that equals the current stop: current "B" with favourites {C, A,
            // B} gives [B, A, C].
            if (!stops.contains(stop)) {
                stops.add(stop);
            }
        }
        return stops;
    }
}
