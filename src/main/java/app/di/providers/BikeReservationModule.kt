package app.di.providers

import bikepresentation.BikeReservationPresentation
import bikepresentation.BikeReservationState
import bikeservice.BikeReservationAnalytics
import bikeservice.BikeReservationService
import com.selridex.main.tabs.tickets.rail.screens.bikereservation.controller.BikeReservationActivity
import rail.bikereservation.BikeReservationView
import app.reserveseats.ReserveSeatsContract
import seatstate.ReserveSeatsState

/**
 * The bindings of the bike reservation screen: the activity as its view, the counter drawn for it
 * and its analytics.
 */
class BikeReservationModule(private val activity: BikeReservationActivity) {

    fun bikeReservationView(): BikeReservationView = activity

    fun bikeReservationPresentation(state: BikeReservationState): BikeReservationPresentation =
        BikeReservationPresentation(activity, state)

    fun reservationService(reservationService: BikeReservationService): BikeReservationAnalytics =
        reservationService

    fun reserveSeatsContract(state: ReserveSeatsState): ReserveSeatsContract = state
}
