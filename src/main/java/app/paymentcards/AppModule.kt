package app.paymentcards

import android.content.Context
import on.PaymentCardsAdapter
import paymentcards.BasePaymentCardsPresenter
import paymentcards.PaymentCardsFragment
import paymentcards.PaymentCardsPresenter
import paymentcardstracking.AnalyticsProvider
import paymentcardstracking.AnalyticsTracker
import selvodor.SelvoDorController

/**
 * What the payment cards screen is given (the AppModule_* factories read it): its context, its
 * card list adapter, its booking-flow host (the parent fragment), its presenter and its tracker.
 */
open class AppModule(private val fragment: PaymentCardsFragment) {

    /** Null while the fragment is not attached. */
    fun context(): Context? = fragment.context

    fun adapter(): PaymentCardsAdapter = PaymentCardsAdapter()

    /** The parent fragment must be a SelvoDorController; the cast throws otherwise. */
    fun selvoDorController(): SelvoDorController = fragment.parentFragment as SelvoDorController

    fun basePresenter(presenter: PaymentCardsPresenter): BasePaymentCardsPresenter = presenter

    fun analytics(analytics: AnalyticsProvider): AnalyticsTracker = analytics
}
