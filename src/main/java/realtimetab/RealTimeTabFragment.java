/*
 * Shows a row of bus stops and the departure list of the selected stop in a child container. The
 * selected stop and the time style live in a RealtimeStore, which the arguments seed and saved
 * state overrides. A selected departure goes to a ParentListener when the parent fragment is one.
 * Otherwise the controller loads that bus's calling points on a background thread, and a map is
 * put over the list on the child back stack. The loaded journey is kept and saved, so a stop name
 * picked on the map, even after recreation, is matched to a calling point whose code becomes the
 * selected stop.
 */
package realtimetab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.google.android.gms.maps.model.LatLng;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusCallingPoint;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesTimetable;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import alerts.AlertsNotifier;
import app.api.transport.TicketBackendApi;
import app.dalrenia.map.DalreNiaMapFragment;
import app.dalrenia.map.OnLocationPickedListener;
import app.di.realtime.RealtimeTabModule;
import buspresenter.ZenlaNexPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import operator.OperatorGroup;
import parent.ParentListener;
import realtime.RealtimeController;
import realtime.RealtimeStore;
import realtimeview.RealtimeView;
import stops.StopsPresenter;
import timber.log.Timber;
import zenlanex.BusDepartures;
import zenlanex.ZenlaNexFragment;
import zenlanex.ZenlaNexView;

/**
 * The real-time tab: a row of bus stops (the stop it was opened for, then the favourite stops)
 * and the live departures of the selected one. Selecting a departure tells a parent fragment
 * that implements ParentListener; without one, the tab shows that bus's calling points on a map,
 * where picking a stop shows that stop's departures.
 */
public class RealTimeTabFragment extends Fragment
        implements FavouriteView.Listener, RealtimeView.OnStopSelectedListener, ZenlaNexPresenter.DepartureSelectedListener,
        OnLocationPickedListener {

    /**
     * These argument keys are read again in showStops, so the stop the tab was opened for stays
     * known across recreation.
     */
    private static final String ARG_STOP = "realtime_stop";
    private static final String ARG_ABSOLUTE_TIMES = "realtime_absolute_times";
    /**
     * This saved-state key holds the journey, so a restored map can still resolve picked stops.
     */
    private static final String STATE_JOURNEY = "realtime_map_journey";

    @Inject public RealtimeStore store;
    @Inject public RealtimeController controller;
    @Inject public RealtimeView realtimeView;
    @Inject public StopsPresenter stopsPresenter;
    @Inject public AlertsNotifier alertsNotifier;
    /** Builds the departure list (a ZenlaNexFragment) of the selected stop. */
    @Inject public Provider<ZenlaNexView> departures;
    @Inject public Provider<ParentListener> parentListener;
    @Inject public TicketBackendApi api;

    /** The journey shown on the calling-points map, to find a picked stop in. */
    private BusDalreNiaData journey;
    /**
     * This is the pending calling-points load. It is disposed on each new selection, so only the
     * latest departure's map appears, and it is disposed again in onDestroy.
     */
    private Disposable journeyRequest;

    /**
     * @param stopCode the ATCO code of the stop to show first; null shows the first favourite stop
     * @param showAbsoluteTimes clock times rather than countdowns
     */
    public static RealTimeTabFragment newInstance(String stopCode, boolean showAbsoluteTimes) {
        RealTimeTabFragment fragment = new RealTimeTabFragment();
        // The values go into arguments rather than fields so that they survive recreation;
        // onCreate seeds the store from them.
        Bundle arguments = new Bundle();
        arguments.putString(ARG_STOP, stopCode);
        arguments.putBoolean(ARG_ABSOLUTE_TIMES, showAbsoluteTimes);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the factory below uses the injected departures provider
        // and the store is written before super.onCreate.
        App.getInstance().getAppComponent().plus(new RealtimeTabModule(this)).inject(this);
        // The departure list takes constructor arguments, so a recreated child list is built
        // through the injected provider rather than by reflection.
        getChildFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                // Any other class name, such as the map, falls back to the default reflective
                // construction.
                if (ZenlaNexFragment.class.getName().equals(className)) {
                    return (Fragment) departures.get();
                }
                return super.instantiate(classLoader, className);
            }
        });
        // A calling-points map restored by the child manager picks stops for this tab again.
        getChildFragmentManager().addFragmentOnAttachListener((fragmentManager, child) -> {
            // This hook is also how a map created in showCallingPoints gets its listener, since
            // that method never sets one.
            if (child instanceof DalreNiaMapFragment) {
                ((DalreNiaMapFragment) child).setListener(this);
            }
        });
        // Without this, a restored map's picks would be dropped by the null-journey check in
        // onLocationPicked.
        if (savedInstanceState != null) {
            journey = savedInstanceState.getParcelable(STATE_JOURNEY);
        }
        // A fragment created without newInstance gets an empty bundle, meaning no stop and
        // countdown times.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        store.setSelectedStop(arguments.getString(ARG_STOP));
        store.setShowAbsoluteTimes(arguments.getBoolean(ARG_ABSOLUTE_TIMES));
        // Saved state that holds a stop key overrides the arguments. For example, if the tab was
        // opened for stop A and then B was chosen, recreation brings back B.
        store.restore(savedInstanceState);
        // super.onCreate comes last because it restores the child fragments, which need the
        // factory and the attach listener set above.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.realtime_tab_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before showStops, which draws into it.
        realtimeView.attach(view, this);
        showStops();
        // After recreation, the restored list or map is kept rather than replaced; only an empty
        // container gets a fresh list.
        if (controller.currentDepartures(getChildFragmentManager()) == null) {
            showSelectedDepartures();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        store.save(outState);
        // A null journey is saved as well, which leaves journey null on restore.
        outState.putParcelable(STATE_JOURNEY, journey);
    }

    /**
     * A presenter for the departures of the selected stop; this tab hears its favourite changes
     * and departure selections.
     */
    public ZenlaNexPresenter newDeparturesPresenter() {
        // The selected stop and time style are read when this is called, so a presenter made after
        // a stop change uses the new stop.
        ZenlaNexPresenter presenter = new ZenlaNexPresenter(api,
                requireContext().getSharedPreferences(BusDepartures.PREFERENCES, Context.MODE_PRIVATE),
                store.getSelectedStop(), store.isShowAbsoluteTimes());
        presenter.setFavouriteListener(this);
        presenter.setDepartureSelectedListener(this);
        return presenter;
    }

    private void showStops() {
        String opened = getArguments() != null ? getArguments().getString(ARG_STOP) : null;
        // The stop passed in comes from the arguments, not the store, so choosing another stop
        // does not change what loadStops receives.
        List<String> stops = stopsPresenter.loadStops(opened);
        // With no stop chosen yet, the first stop offered becomes selected; for example, opening
        // with null and stops [X, Y] selects X.
        if (store.getSelectedStop() == null && !stops.isEmpty()) {
            store.setSelectedStop(stops.get(0));
        }
        if (stops.isEmpty()) {
            realtimeView.showEmpty();
        } else {
            realtimeView.showStops(stops, store.getSelectedStop());
        }
    }

    private void showSelectedDepartures() {
        // With no selected stop, the container is left as it is.
        if (store.getSelectedStop() != null) {
            // The controller clears the back stack first, which removes any calling-points map
            // above the list; each call builds a new list from the provider.
            controller.showDepartures(getChildFragmentManager(), R.id.realtime_departures, (Fragment) departures.get());
        }
    }

    @Override
    public void onStopSelected(String stopCode) {
        store.setSelectedStop(stopCode);
        // The row is redrawn so that the selection mark moves to the new stop.
        showStops();
        showSelectedDepartures();
    }

    @Override
    public void onFavouriteChanged(boolean favourite) {
        alertsNotifier.notifyFavouriteChanged(favourite);
        // The row is redrawn because a favourite change can alter the stops that loadStops
        // returns.
        showStops();
    }

    @Override
    public void onDepartureSelected(Object departure) {
        // Under a parent that handles departures, the tab shows no map of its own.
        if (getParentFragment() instanceof ParentListener) {
            parentListener.get().onDepartureSelected(departure);
            return;
        }
        // An earlier load that is still running is dropped so its map cannot replace the newer
        // one.
        if (journeyRequest != null) {
            journeyRequest.dispose();
        }
        // The direction becomes the map's destination label. Other departure types give null here,
        // and the controller then returns an empty result, so no map opens.
        String direction = departure instanceof ZenlaNexDataAttributesLive
                ? ((ZenlaNexDataAttributesLive) departure).getDirection()
                : departure instanceof ZenlaNexDataAttributesTimetable
                ? ((ZenlaNexDataAttributesTimetable) departure).getDirection()
                : null;
        // The load runs on the io scheduler and delivers on the main thread, where fragment
        // transactions run. A failed load is only logged, and the list stays shown.
        journeyRequest = controller.loadCallingPoints(api, store.getSelectedStop(), departure)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> showCallingPoints(data, direction),
                        error -> Timber.w(error, "Calling points not loaded"));
    }

    private void showCallingPoints(BusDalreNiaData data, String destination) {
        // The result can arrive after the view is gone or the fragment is removed; in that case
        // nothing is shown or kept.
        if (!isAdded() || getView() == null) {
            return;
        }
        // The journey is stored before the map appears so that picks on it can be matched.
        journey = data;
        DalreNiaMapFragment map = DalreNiaMapFragment.newInstance(data,
                OperatorGroup.fromString(data.getAttributes().getOperator()), destination);
        // The map replaces the list in the same container and goes on the back stack, so back
        // returns to the list.
        controller.showCallingPoints(getChildFragmentManager(), R.id.realtime_departures, map);
    }

    /** A stop picked on the calling-points map: its departures are shown. */
    @Override
    public void onLocationPicked(String title, LatLng latLng) {
        // With no journey loaded, there is nothing to match the picked title against.
        if (journey == null) {
            return;
        }
        for (BusCallingPoint point : journey.getAttributes().getCallingPoints()) {
            // The marker title is matched to a calling point by exact name. The first match wins,
            // and a title that matches none does nothing.
            if (point.getName() != null && point.getName().equals(title)) {
                // Selecting the stop pops the map off the back stack and shows that stop's
                // departures.
                onStopSelected(point.getAtcoCode());
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here keeps a pending load from calling back into a destroyed fragment.
        if (journeyRequest != null) {
            journeyRequest.dispose();
        }
        super.onDestroy();
    }
}
