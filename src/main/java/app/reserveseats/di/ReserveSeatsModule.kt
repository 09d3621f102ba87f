/*
 * A Dagger module for the seat reservation screen, built around the activity passed in. Each
 * provider returns its injected argument typed as an interface, so Dagger constructs the
 * presenter, analytics and fragment classes while consumers see only ReserveSeatsContract,
 * SeatReservationAnalytics and ReservationView. The activity itself is supplied as
 * ReserveSeatsView.
 */
package app.reserveseats.di

import app.reserveseats.ReserveSeatsContract
import app.reserveseats.ReserveSeatsPresenter
import app.seatreservation.SeatReservationAnalytics
import app.reserveseats.analytics.SeatReservationAnalyticsImpl
import app.reservation.ReservationView
import app.reservation.SeatReservationFragment
import app.reserveseats.injection.ReserveSeatsView
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity
import dagger.Module
import dagger.Provides

@Module
class ReserveSeatsModule(mActivity: ReserveSeatsActivity) {

    private var activity: ReserveSeatsActivity = mActivity

    @Provides
    fun provideNetworkManager(networkManager: ReserveSeatsPresenter): ReserveSeatsContract = networkManager

    @Provides
    fun provideSeatReservationAnalytics(seatReservationAnalytics: SeatReservationAnalyticsImpl): SeatReservationAnalytics = seatReservationAnalytics

    @Provides
    fun provideActivity(): ReserveSeatsView = activity

    @Provides
    fun providePresentation(presentation: SeatReservationFragment): ReservationView = presentation
}
