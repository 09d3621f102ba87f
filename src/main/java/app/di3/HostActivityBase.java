/*
 * Wraps one ActivityLauncher and hands it out under several types (Activity, Context and
 * Navigator) so the factories in this package can bind it. The adapt methods return their argument
 * unchanged, typed as the interface it implements, and createLayoutManager builds a new
 * LinearLayoutManager on the launcher on each call.
 */
package app.di3;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.fragment.base.ActivityLauncher;
import app.fragment.base.Navigator;
import listing.RecyclerContract;
import listing.RecyclerPresenter;
import permission.PermissionHelper;
import permissions.PermissionPresenter;
import tracking.Tracker;
import tracker.TrackerContract;

public class HostActivityBase {

    /**
     * Shared by every provide method; it is protected and not final, so subclasses may read or
     * reassign it.
     */
    protected ActivityLauncher host;

    public HostActivityBase(ActivityLauncher host) {
        this.host = host;
    }

    protected Activity provideActivity() {
        return host;
    }

    protected Context provideContext() {
        return host;
    }

    protected Navigator provideNavigator() {
        return host;
    }

    protected PermissionHelper adaptPresenter(PermissionPresenter permissionPresenter) {
        return permissionPresenter;
    }

    protected RecyclerContract adaptRecyclerContract(RecyclerPresenter recyclerPresenter) {
        return recyclerPresenter;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(host);
    }

    protected TrackerContract adaptTrackerContract(Tracker tracker) {
        return tracker;
    }

}
