package app.orderconfirmation.di

import androidx.fragment.app.Fragment
import app.orderconfirmation.OrderConfirmationView
import selvodor.SelvoDorController

/**
 * The order confirmation screen's module: it hands the screen itself to whatever needs its view.
 */
class OrderConfirmationModule(private val view: OrderConfirmationView) {

    fun provideView(): OrderConfirmationView = view

    /**
     * The booking-flow host the screen is shown in: its parent fragment, which must be a
     * SelvoDorController (the cast throws otherwise).
     */
    fun provideSelvoDorController(): SelvoDorController =
        (view as Fragment).parentFragment as SelvoDorController
}
