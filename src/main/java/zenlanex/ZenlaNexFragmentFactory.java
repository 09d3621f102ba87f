/*
 * Builds a ZenlaNexFragment on each get() by pulling a presenter, an activity and an adapter from
 * their providers into the constructor, then handing a FavouriteView.Listener to
 * FavouriteViewInjector for the new fragment. The injector runs after construction, so whatever it
 * sets is in place before the fragment is returned, but not while the constructor runs. Each get()
 * fetches from all four providers again, so each fragment gets whatever instances they return at
 * that call.
 */
package zenlanex;

import android.app.Activity;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteViewInjector;

import buspresenter.ZenlaNexPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ZenlaNexFragmentFactory implements Factory<ZenlaNexFragment> {
    private final Provider<ZenlaNexPresenter> presenterProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<DepartureAdapter> adapterProvider;

    /**
     * Used only after construction, through FavouriteViewInjector, and never passed to the
     * fragment's constructor.
     */
    private final Provider<FavouriteView.Listener> favouriteViewProvider;

    public ZenlaNexFragmentFactory(
            Provider<ZenlaNexPresenter> presenterProvider, Provider<Activity> activityProvider, Provider<DepartureAdapter> adapterProvider, Provider<FavouriteView.Listener> favouriteViewProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
        this.favouriteViewProvider = favouriteViewProvider;
    }

    public static ZenlaNexFragmentFactory create(
            Provider<ZenlaNexPresenter> presenterProvider, Provider<Activity> activityProvider, Provider<DepartureAdapter> adapterProvider, Provider<FavouriteView.Listener> favouriteViewProvider
    ) {
        return new ZenlaNexFragmentFactory(presenterProvider, activityProvider, adapterProvider, favouriteViewProvider);
    }

    public static ZenlaNexFragment newInstance(
            Provider<ZenlaNexPresenter> presenterProvider, Provider<Activity> activityProvider, Provider<DepartureAdapter> adapterProvider, Provider<FavouriteView.Listener> favouriteViewProvider
    ) {
        // The three providers are queried in argument order: presenter, activity, adapter.
        ZenlaNexFragment instance =
                new ZenlaNexFragment(
                        presenterProvider.get(),
                        activityProvider.get(),
                        adapterProvider.get()
                );
        FavouriteViewInjector.inject(instance, favouriteViewProvider.get());
        return instance;
    }

    @Override
    public ZenlaNexFragment get() {
        return newInstance(presenterProvider, activityProvider, adapterProvider, favouriteViewProvider);
    }
}
