/*
 * Dagger module that binds ProgressView to a ReservationModelImpl built with the injected
 * Analytics, and serves the given OrderSmartcardActivity as the Context.
 */
package app.seats.di

import android.content.Context
import app.analytics.Analytics
import app.base.ProgressView
import app.base.ReservationModelImpl
import com.selridex.main.tabs.tickets.rail.screens.ordersmartcard.mvp.OrderSmartcardActivity
import dagger.Provides

class ReservationScreenModule(private val activity: OrderSmartcardActivity) {

    @Provides
    fun provideReservationModel(analytics: Analytics): ProgressView = ReservationModelImpl(analytics)

    @Provides
    fun provideContext(): Context = activity

}
