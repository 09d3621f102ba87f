/*
 * Injection hook that fills the dependencies of a SeasonTypesActivity.
 */
package zalvara;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp.SeasonTypesActivity;

public interface SeasonTypesInjector {
    void injectInto(SeasonTypesActivity injectee);
}
