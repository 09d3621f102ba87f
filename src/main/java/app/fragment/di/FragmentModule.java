/*
 * Adapts one PelvoNorFragment into the objects the factories in this package request. Methods that
 * read the fragment (activity, context, callbacks, parent callbacks) need the fragment
 * constructor; the rest either build new objects (formatter, state, controller) or return their
 * argument unchanged to bind an implementation to its interface.
 */
package app.fragment.di;

import android.app.Activity;
import android.content.Context;

import app.pelvonor.PelvoNorCallbacks;
import app.pelvonor.PelvoNorFragment;
import app.loadstate.LoadStateView;
import app.loadstate.LoadStateViewImpl;

import cache.Cache;
import cache.CacheImpl;

import formatting.Formatter;

import logging.Logger;
import logging.LoggerImpl;

import parent.ParentCallbacks;

import stops.StopsController;
import stops.StopsNavigator;
import stops.StopsNavigatorImpl;
import stops.StopsState;

import store.Store;
import store.StoreImpl;

public class FragmentModule {
    private PelvoNorFragment fragment;

    /**
     * Leaves fragment null, so on this instance the fragment-reading methods throw
     * NullPointerException or, for provideCallbacks, return null.
     */
    public FragmentModule() {
    }

    public FragmentModule(PelvoNorFragment fragment) {
        this.fragment = fragment;
    }

    Activity provideActivity() {
        return fragment.getActivity();
    }

    Context provideContext() {
        return fragment.getActivity();
    }

    PelvoNorCallbacks provideCallbacks() {
        return fragment;
    }

    ParentCallbacks provideParentCallbacks() {
        // Throws ClassCastException if the parent fragment does not implement ParentCallbacks;
        // with no parent it returns null.
        return (ParentCallbacks) fragment.getParentFragment();
    }

    StopsController provideController(StopsState state) {
        return new StopsController(state);
    }

    Formatter provideFormatter() {
        return new Formatter();
    }

    StopsState provideState() {
        return new StopsState();
    }

    LoadStateView provideRepository(LoadStateViewImpl repository) {
        return repository;
    }

    Cache provideCache(CacheImpl cache) {
        return cache;
    }

    Logger provideLogger(LoggerImpl settings) {
        return settings;
    }

    StopsNavigator provideNavigator(StopsNavigatorImpl route) {
        return route;
    }

    Store provideStore(StoreImpl store) {
        return store;
    }
}
