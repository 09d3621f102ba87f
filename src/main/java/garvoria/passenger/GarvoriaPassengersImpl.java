package garvoria.passenger;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups;

import java.util.List;

/** The GarvoriaPassengersView that app.di.providers2.AppModule binds; it shows nothing. */
public class GarvoriaPassengersImpl implements GarvoriaPassengersView {

	@Override
	public void showPassengerGroups( List<GarvoriaPassengerGroups> groups ) {
	}
}
