/*
 * Static helpers that each assign one SeatReservationFragment field, so the factory can inject
 * after construction. The fields they write must stay visible within app.reservation.
 */
package app.reservation;

import flavour.FlavourProvider;

import app.seatreservation.SeatReservationAnalytics;

import app.common.NetworkHelper;

public final class ReservationInjector {
    public static void injectTimeService(SeatReservationFragment seatReservationFragment, FlavourProvider flavourProvider) {
        seatReservationFragment.flavourProvider = flavourProvider;
    }

    /**
     * Stores the SeatReservationAnalytics in mSeatReservationAnalytics and overwrites any earlier
     * value, so calling it twice leaves the last argument in place.
     */
    public static void injectPriceService(SeatReservationFragment seatReservationFragment, SeatReservationAnalytics seatReservationAnalytics) {
        seatReservationFragment.mSeatReservationAnalytics = seatReservationAnalytics;
    }

    public static void injectSessionService(SeatReservationFragment seatReservationFragment, NetworkHelper networkHelper) {
        seatReservationFragment.networkHelper = networkHelper;
    }
}
