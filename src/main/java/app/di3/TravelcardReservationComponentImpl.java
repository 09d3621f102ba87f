package app.di3;

import app.travelcard.di.AppModule;
import app.travelcard.di.ReservationPresenterFactory;
import app.travelcard.di.TravelcardReservationInjector;
import app.travelcard.reservation.ReservationPresenterArgs;

import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity;

import dagger.internal.Preconditions;

/**
 * The travelcard reservation screen's injector, in the form Dagger generates: the screen's
 * presenter comes from the first commit's ReservationPresenterFactory over app.travelcard.di.AppModule,
 * with the trip the screen was started for. It needs nothing app-wide, so the screen creates it
 * itself.
 */
public final class TravelcardReservationComponentImpl implements TravelcardReservationInjector {

    private final AppModule module;

    public TravelcardReservationComponentImpl(AppModule module) {
        this.module = Preconditions.checkNotNull(module);
    }

    @Override
    public void injectMembers(TravelcardReservationActivity target) {
        ReservationPresenterArgs args = ReservationPresenterArgs.fromBundle(target.getIntent().getExtras());
        target.presenter = ReservationPresenterFactory.create(module, () -> args).get();
    }
}
