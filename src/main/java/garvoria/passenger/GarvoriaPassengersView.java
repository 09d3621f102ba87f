/*
 * View contract that adds to BaseView one callback for rendering a list of passenger groups.
 */
package garvoria.passenger;

import base.BaseView;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups;

import java.util.List;

public interface GarvoriaPassengersView extends BaseView {

	void showPassengerGroups( List<GarvoriaPassengerGroups> groups );

}
