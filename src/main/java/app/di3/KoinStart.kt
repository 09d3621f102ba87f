package app.di3

import app.analytics.AnalyticsFactory
import app.tracking.AnalyticsTracker
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import reporting.AnalyticsManager
import service.AccountService
import app.data.repository.JourneyDatabase
import app.data.repository.JourneyRepository
import com.selridex.app.App

/**
 * Starts Koin when the app starts (AppComponent2.inject(App)), with the bindings that the app's
 * KoinComponents look up: AccountSession's AccountService, the ticket carousel's JourneyRepository
 * and the screens' AnalyticsTracker (BackendAnalyticsTracker over the app's AnalyticsManager).
 * A new App replaces the previous one's Koin.
 */
object KoinStart {

    /** Clears the wallet's tickets kept on the device ([JourneyRepository]) on a change of customer. */
    private class DeviceAccountService(private val journeys: JourneyRepository) : AccountService {
        override suspend fun clearWalletDb() = journeys.clearJourneys()
    }

    @JvmStatic
    fun start(analyticsManager: AnalyticsManager) {
        stopKoin()
        startKoin {
            modules(module {
                single<JourneyRepository> { JourneyDatabase(App.getInstance()) }
                single<AccountService> { DeviceAccountService(get()) }
                single<AnalyticsTracker> { AnalyticsFactory.provideAnalytics { analyticsManager } }
            })
        }
    }
}
