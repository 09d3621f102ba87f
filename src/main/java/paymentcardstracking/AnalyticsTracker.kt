package paymentcardstracking

import android.content.Context

/**
 * The saved payment cards screen's analytics: the screen shown and the choice the user makes.
 */
interface AnalyticsTracker {
    fun trackPaymentCardsScreen()

    /** The screen view; context is the screen's, null once it is detached. */
    fun trackScreenView(context: Context?)

    fun trackSavedCardSelected()

    fun trackPayWithoutSaving()

    fun trackSaveNewCard()
}
