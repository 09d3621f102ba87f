/*
 * Static setters that each write one field of a TicketDetailsActivity directly. Those fields must
 * be reachable from this package, and no setter checks its argument for null.
 */
package app.tickets.basket;

import flavour.FlavourProvider;
import providers.ResourceProvider;

import app.util.GarvoRiaPresenter;

import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;

public final class TicketDetailsActivityInjector {

    public static void injectFlavourProvider(TicketDetailsActivity instance, FlavourProvider flavourProvider){
        instance.flavourProvider = flavourProvider;
    }


    /**
     * The presenter field receives a TicketView, so the activity must declare it with that type or
     * a supertype.
     */
    public static void injectPresenter(TicketDetailsActivity instance, TicketView presenter){
        instance.presenter = presenter;
    }



    public static void injectPresenterOne(TicketDetailsActivity instance, GarvoRiaPresenter presenterOne){
        instance.presenterOne = presenterOne;
    }

    public static void injectResourceProvider(TicketDetailsActivity instance, ResourceProvider resourceProvider){
        instance.resourceProvider = resourceProvider;
    }


}
