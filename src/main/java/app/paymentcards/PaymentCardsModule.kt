package app.paymentcards

import paymentcards.PaymentCardsFragment
import paymentcards.PaymentCardsView
import selvodor.SelvoDorController

/**
 * The payment cards screen's bindings: the fragment as the presenter's view, and its parent
 * fragment as the booking-flow host.
 */
class PaymentCardsModule(private val fragment: PaymentCardsFragment) : AppModule(fragment) {

    fun provideView(): PaymentCardsView = fragment

    /**
     * The parent fragment must be a SelvoDorController; the cast throws otherwise.
     */
    fun provideSelvoDorController(): SelvoDorController = fragment.parentFragment as SelvoDorController
}
