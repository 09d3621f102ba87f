package app.paymentcards

import paymentcards.PaymentCardsFragment

/**
 * The payment cards screen's subcomponent, reached through AppComponent.plus(PaymentCardsModule).
 */
interface PaymentCardsComponent {
    fun inject(fragment: PaymentCardsFragment)
}
