package com.selridex.app.persistence

/**
 * The signed-in customer's stored session: tokens, customer identity and login e-mails. Getters
 * return null for a value never stored or removed.
 */
interface SecureStorageManager {

    fun getUserAuthToken(): String?
    fun setUserAuthToken(token: String)
    fun removeUserAuthToken()

    fun getRefreshToken(): String?
    fun setRefreshToken(token: String)
    fun removeRefreshToken()

    fun getCustomerId(): String?
    fun setCustomerId(customerId: String)
    fun removeCustomerId()

    fun getCustomerKey(): String?
    fun setCustomerKey(customerKey: String)
    fun removeCustomerKey()

    fun getCustomerFirstName(): String?
    fun setCustomerFirstName(firstName: String)
    fun removeCustomerFirstName()

    fun getCustomerLastName(): String?
    fun setCustomerLastName(lastName: String)
    fun removeCustomerLastName()

    fun getLoginEmail(): String?
    fun setLoginEmail(email: String)
    fun removeLoginEmail()

    /** The e-mail of the last login; kept after logout so the next login can compare. */
    fun getLastLoginEmail(): String?
    fun setLastLoginEmail(email: String)
    fun removeLastLoginEmail()

    fun setSignedString(signedString: String)
    fun removeSignedString()

    /** Forgets the stored ticket wallet. */
    fun removeWallet()

    fun isEnhancedTokenMigrated(): Boolean
    fun setEnhancedTokenMigrated(isMigrated: Boolean)
}
