package app.di3

import app.analytics.AnalyticsFactory
import app.tracking.AnalyticsTracker
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import reporting.AnalyticsManager
import service.AccountService

/**
 * Starts Koin when the app starts (AppComponent2.inject(App)), with the bindings that the app's
 * KoinComponents look up: AccountSession's AccountService and the screens' AnalyticsTracker
 * (BackendAnalyticsTracker over the app's AnalyticsManager). A new App replaces the previous one's
 * Koin.
 */
object KoinStart {

    /**
     * The wallet database that AccountService clears on a change of customer. No ticket wallet
     * is stored on the device in this build yet, so there is nothing to delete.
     */
    private object DeviceAccountService : AccountService {
        override suspend fun clearWalletDb() = Unit
    }

    @JvmStatic
    fun start(analyticsManager: AnalyticsManager) {
        stopKoin()
        startKoin {
            modules(module {
                single<AccountService> { DeviceAccountService }
                single<AnalyticsTracker> { AnalyticsFactory.provideAnalytics { analyticsManager } }
            })
        }
    }
}
