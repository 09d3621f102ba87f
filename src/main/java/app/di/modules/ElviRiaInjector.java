/*
 * Component contract that performs member injection into an ElviRiaContainerActivity.
 */
package app.di.modules;

import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity;

public interface ElviRiaInjector {
     void inject(ElviRiaContainerActivity elviRiaContainerActivity);
}
