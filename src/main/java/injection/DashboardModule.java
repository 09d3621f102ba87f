package injection;

import app.plan.dashboard.DashboardFragment;

/**
 * The plan dashboard's module: the screen itself (its view callbacks, and the fragment the
 * journey planner and the permission helper work from).
 */
public class DashboardModule {

    private final DashboardFragment fragment;

    public DashboardModule(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    public DashboardFragment provideFragment() {
        return fragment;
    }
}
