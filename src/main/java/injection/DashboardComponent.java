package injection;

import app.plan.dashboard.DashboardFragment;

/**
 * The plan dashboard's subcomponent: {@code App.getInstance().getAppComponent().plus(new
 * DashboardModule(fragment)).inject(fragment)}.
 */
public interface DashboardComponent {

    void inject(DashboardFragment fragment);
}
