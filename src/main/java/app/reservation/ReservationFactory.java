/*
 * Dagger factory that builds a SeatReservationFragment in two stages. The ReserveSeatsView goes
 * into the constructor, and then ReservationInjector writes the NetworkHelper,
 * SeatReservationAnalytics and FlavourProvider into the fragment's fields. Every get() builds a
 * new fragment and reads all four providers again; nothing is cached.
 */
package app.reservation;

import flavour.FlavourProvider;

import app.reserveseats.injection.ReserveSeatsView;

import app.seatreservation.SeatReservationAnalytics;

import app.common.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationFactory implements Factory<SeatReservationFragment> {
    /**
     * Supplies the constructor argument; the other three providers feed field injection after
     * construction.
     */
    private final Provider<ReserveSeatsView> reservationProvider;
    private final Provider<NetworkHelper> ticketSessionProvider;
    private final Provider<SeatReservationAnalytics> storageProvider;
    private final Provider<FlavourProvider> clockProvider;

    public ReservationFactory(Provider<ReserveSeatsView> reservationProvider, Provider<NetworkHelper> ticketSessionProvider, Provider<SeatReservationAnalytics> storageProvider, Provider<FlavourProvider> clockProvider) {
        this.reservationProvider = reservationProvider;
        this.ticketSessionProvider = ticketSessionProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }

    public static ReservationFactory createReservationFactory(Provider<ReserveSeatsView> reservationProvider, Provider<NetworkHelper> ticketSessionProvider, Provider<SeatReservationAnalytics> storageProvider, Provider<FlavourProvider> clockProvider) {
        return new ReservationFactory(reservationProvider, ticketSessionProvider, storageProvider, clockProvider);
    }

    public static SeatReservationFragment newReservationInstance(Provider<ReserveSeatsView> reservationProvider, Provider<NetworkHelper> ticketSessionProvider, Provider<SeatReservationAnalytics> storageProvider, Provider<FlavourProvider> clockProvider) {
        // Construction has to come first because the three fields can only be assigned on an
        // existing instance. As a result, the constructor runs before this method has assigned any
        // of them.
        SeatReservationFragment seatReservationFragment = new SeatReservationFragment(reservationProvider.get());
        // The three injections are independent assignments, so their order does not affect the
        // result. Each provider is read exactly once per call.
        ReservationInjector.injectSessionService(seatReservationFragment, ticketSessionProvider.get());
        ReservationInjector.injectPriceService(seatReservationFragment, storageProvider.get());
        ReservationInjector.injectTimeService(seatReservationFragment, clockProvider.get());
        return seatReservationFragment;
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public SeatReservationFragment get() {
        return newReservationInstance(this.reservationProvider, this.ticketSessionProvider, this.storageProvider, this.clockProvider);
    }
}
