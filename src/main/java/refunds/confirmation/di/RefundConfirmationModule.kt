/*
 * Supplies the refund confirmation screen's dependencies. The refunds controller comes from the
 * fragment's host activity. The use case is looked up in Koin's global container. The analytics
 * and presenter providers return their argument as the interface type.
 */
package refunds.confirmation.di

import android.content.Context

import app.analytics.Analytics2
import app.analytics.AnalyticsTracker
import booking.FetchBookingDetailsUseCase
import com.selridex.app.App
import org.koin.core.context.GlobalContext
import com.selridex.feature.refunds.parent.RefundsController
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment
import confirmation.RefundConfirmationPresenter
import confirmation.RefundConfirmationPresenterImpl

class RefundConfirmationModule(
        private val fragment: RefundConfirmationFragment
){

    /**
     * The cast throws ClassCastException unless context is the App instance.
     */
    fun provideRefundsApi(context:Context): FetchBookingDetailsUseCase
            = (context as App).let { GlobalContext.get().get(FetchBookingDetailsUseCase::class, null, null) }

    fun provideAnalytics(analytics: AnalyticsTracker): Analytics2 =
          analytics

    fun providePresenter(presenter: RefundConfirmationPresenterImpl)
            :RefundConfirmationPresenter = presenter

    fun provideRefundsController(): RefundsController {
        // Throws if the fragment is not attached, or if its activity does not implement
        // RefundsController.
        return fragment.activity as RefundsController
    }
}
