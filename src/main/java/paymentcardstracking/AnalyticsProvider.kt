/*
 * Each tracking call becomes one App Center Analytics event with a fixed name and no properties.
 */
package paymentcardstracking

import android.content.Context
import com.microsoft.appcenter.analytics.Analytics
import javax.inject.Inject

/**
 * Sends the payment cards screen's events to the app's analytics (App Center).
 */
class AnalyticsProvider @Inject constructor() : AnalyticsTracker {

    override fun trackPaymentCardsScreen() {
        Analytics.trackEvent("PaymentCards - screen shown")
    }

    override fun trackScreenView(context: Context?) {
        // The context is not used, so the same event is sent whether or not the screen is still
        // attached.
        Analytics.trackEvent("screen_view_payment_cards")
    }

    override fun trackSavedCardSelected() {
        Analytics.trackEvent("PaymentCards - saved card selected")
    }

    override fun trackPayWithoutSaving() {
        Analytics.trackEvent("PaymentCards - pay without saving")
    }

    override fun trackSaveNewCard() {
        Analytics.trackEvent("PaymentCards - save new card")
    }
}
