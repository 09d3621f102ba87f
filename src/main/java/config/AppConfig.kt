package config

import com.google.android.gms.wallet.WalletConstants

/** Build-wide settings of the app. */
object AppConfig {
    /** The Google Pay environment the payments client talks to. */
    const val WALLET_ENVIRONMENT: Int = WalletConstants.ENVIRONMENT_PRODUCTION
}
