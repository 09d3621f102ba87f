/*
 * Provides the bottom-bar host's bindings from the activity it is built with. The activity serves
 * as the Context and as the TabNavigator of a new TabPresenter, and the presenter passed in is
 * handed out as the TabListener. TabEventTracker is bound as the NavigationEventListener.
 */
package tabmodule;

import android.content.Context;

import app.analytics2.NavigationEventListener;
import app.analytics2.TabEventTracker;

import com.selridex.main.controller.BottomBarHostBaseActivity;

import dagger.Module;
import dagger.Provides;

import tablistener.TabListener;
import tabpresenter.TabPresenter;

/**
 * The bottom-bar host's bindings: its tab presenter, which is also its tab listener, and the tab
 * tracker.
 */
@Module
public class BottomBarHostModule {

    private final BottomBarHostBaseActivity activity;

    public BottomBarHostModule(BottomBarHostBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    public Context context() {
        return activity;
    }

    @Provides
    public TabPresenter tabPresenter() {
        // Unscoped, so every request builds a new presenter.
        return new TabPresenter(activity);
    }

    @Provides
    public TabListener tabListener(TabPresenter presenter) {
        return presenter;
    }

    @Provides
    public NavigationEventListener tabTracker(TabEventTracker tracker) {
        return tracker;
    }
}
