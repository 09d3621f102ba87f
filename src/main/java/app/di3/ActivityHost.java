/*
 * Wraps a BaseFragment3 and exposes three things to the ProvideContext, ProvideActivityHost,
 * ProvideRequestAdapter and ProvideFormatter factories: the fragment itself, its activity as a
 * Context, and interface views of two implementations.
 */
package app.di3;

import android.content.Context;
import app.adapter.RequestAdapter;
import app.adapter.RequestAdapterImpl;
import app.fragment.base.BaseFragment3;
import app.base.FragmentHost;
import app.gallenor.GalleNorAnalytics;
import app.gallenor.GalleNorAnalyticsImpl;

public class ActivityHost {

    private BaseFragment3 activity;

    public ActivityHost(BaseFragment3 activity) {
        this.activity = activity;
    }

    /**
     * Returns the fragment's getActivity(); when that is null, the null check in
     * ProvideContextFactory throws.
     */
    protected Context getContext() {
        return activity.getActivity();
    }

    protected FragmentHost getHost() {
        return activity;
    }

    protected RequestAdapter adaptNotifier(RequestAdapterImpl notifier) {
        return notifier;
    }

    protected GalleNorAnalytics adaptFormatter(GalleNorAnalyticsImpl formatter) {
        return formatter;
    }

}
