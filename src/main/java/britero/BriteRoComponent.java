package britero;

import com.selridex.main.tabs.plan.savedplaces.search.controller.BriteRoActivity;

/**
 * Injection entry point that fills BriteRoActivity's dependencies.
 */
public interface BriteRoComponent {
    void inject(BriteRoActivity briteRoActivity);
}
