/*
 * Derives realtime-tab bindings from one RealTimeTabFragment. Its Activity, Context and parent
 * listener are read from the fragment when asked. The fragment itself is returned as
 * FavouriteView.Listener, and its newDeparturesPresenter result is the ZenlaNexPresenter. The bind
 * methods hand back their argument under an interface type, while RealtimeController,
 * DepartureAdapter and RealtimeStore are built new on every call. The package's factories call
 * these methods and add null checks.
 */
package app.di.realtime;

import android.app.Activity;
import android.content.Context;

import alerts.AlertsNotifier;
import alerts.AlertsNotifierImpl;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import mvp.MvpView;

import parent.ParentListener;

import realtime.RealtimeController;
import realtime.RealtimeStore;

import zenlanex.DepartureAdapter;
import zenlanex.ZenlaNexFragment;
import zenlanex.ZenlaNexView;

import buspresenter.ZenlaNexPresenter;
import realtimetab.RealTimeTabFragment;

import realtimeview.RealtimeView;
import realtimeview.RealtimeViewImpl;

import stops.StopsPresenter;
import stops.StopsPresenterImpl;

/**
 * One fragment acts as ZenlaNexPresenter and FavouriteView.Listener. It is also the source of
 * the Activity, Context and ParentListener.
 */
public class RealtimeTabModule {
    /**
     * Set once by the constructor; every fragment-derived method reads it at call time rather than
     * at construction.
     */
    private RealTimeTabFragment fragment;

    public RealtimeTabModule(RealTimeTabFragment fragment) {
        this.fragment = fragment;
    }

    Activity provideActivity() {
        // Read at call time, so this is null if the fragment is not attached yet.
        return fragment.getActivity();
    }

    MvpView bindFavouriteInteractor(ZenlaNexView view) {
        return view;
    }

    RealtimeController provideRealtimeController() {
        return new RealtimeController();
    }

    DepartureAdapter provideRealtimeRouter() {
        return new DepartureAdapter();
    }

    StopsPresenter bindStopsPresenter(StopsPresenterImpl presenter) {
        return presenter;
    }

    RealtimeStore provideRealtimeStore() {
        return new RealtimeStore();
    }

    RealtimeView bindRealtimeView(RealtimeViewImpl view) {
        return view;
    }

    ZenlaNexPresenter provideFragment() {
        return fragment.newDeparturesPresenter();
    }

    AlertsNotifier bindAlertsNotifier(AlertsNotifierImpl notifier) {
        return notifier;
    }

    ZenlaNexView bindFavouriteFilter(ZenlaNexFragment busFragment) {
        return busFragment;
    }

    Context provideContext() {
        return fragment.getContext();
    }

    ParentListener provideParentListener() {
        // The cast assumes the parent fragment implements ParentListener; any other parent type
        // throws ClassCastException here.
        return (ParentListener) fragment.getParentFragment();
    }

    FavouriteView.Listener provideFavouriteListener() {
        return fragment;
    }
}
