/*
 * Holds the BusTicketDetailsActivity passed at construction and returns it both as the
 * AppCompatActivity and as the BusTicketNavigator, so that activity must implement the navigator
 * type. The presenter and repository methods take concrete instances and return them unchanged
 * under their interface types.
 */
package tickets.bus.di;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.BusTicketDetailsActivity;

import busticketnavigation.BusTicketNavigator;

import busticketrepository.BusTicketRepository;
import busticketrepository.BusTicketRepositoryImpl;

import ticket.bus.BusTicketsPresenter;
import ticket.bus.BusTicketsView;

public class BusTicketDetailsModule {
    private BusTicketDetailsActivity activity;

    public BusTicketDetailsModule(BusTicketDetailsActivity activity) {
        this.activity = activity;
    }

    androidx.appcompat.app.AppCompatActivity provideActivity() {
        return activity;
    }

    BusTicketsView providePresenter(BusTicketsPresenter presenter) {
        return presenter;
    }

    BusTicketNavigator provideNavigator() {
        return activity;
    }

    BusTicketRepository provideRepository(BusTicketRepositoryImpl repository) {
        return repository;
    }
}
