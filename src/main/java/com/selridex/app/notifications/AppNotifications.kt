package com.selridex.app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.salesforce.marketingcloud.MarketingCloudSdk
import javax.inject.Inject

/**
 * The app's notifications: the channel they are posted on, and the marketing SDK whose inbox
 * the app listens to.
 */
class AppNotifications @Inject constructor(private val context: Context) {

    private val marketingCloud = MarketingCloud()

    fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    /**
     * Asks the marketing SDK again, so that its listeners hear of the inbox.
     */
    fun refresh() {
        marketingCloud.whenReady { }
    }

    fun getMarketingCloud(): MarketingCloud = marketingCloud

    class MarketingCloud {
        fun whenReady(block: (MarketingCloudSdk) -> Unit) {
            MarketingCloudSdk.requestSdk { block(it) }
        }
    }

    companion object {
        const val CHANNEL_ID = "messages"
    }
}
