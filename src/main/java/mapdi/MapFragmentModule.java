package mapdi;

import app.dalrenia.map.DalreNiaMapFragment;

import location.LocationProvider;

import mapui.MapPresenter;

import maptracking.MapScreenTracker;

import permission.PermissionHelper;

/**
 * The bus calling-points map's parts. The fragment must be attached (its context is read), and
 * it asks for the location permission itself and hears picked stops from the map.
 */
public class MapFragmentModule {

    private final DalreNiaMapFragment fragment;

    public MapFragmentModule(DalreNiaMapFragment fragment) {
        this.fragment = fragment;
    }

    public MapScreenTracker provideScreenTracker() {
        return new MapScreenTracker();
    }

    public LocationProvider provideLocationProvider() {
        return new LocationProvider(fragment.requireContext());
    }

    public PermissionHelper providePermissionHelper() {
        return new PermissionHelper(fragment);
    }

    public MapPresenter provideMapPresenter() {
        return new MapPresenter(fragment);
    }
}
