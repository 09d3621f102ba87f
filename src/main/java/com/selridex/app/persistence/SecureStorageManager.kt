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

    /** The ticket wallet last loaded (its JSON, see toWalletData); null when none is stored. */
    var wallet: String?

    /** Forgets the stored ticket wallet. */
    fun removeWallet()

    fun isEnhancedTokenMigrated(): Boolean
    fun setEnhancedTokenMigrated(isMigrated: Boolean)

    /** The user's saved places in the order shown on the plan dashboard; empty when none. */
    fun getSavedPlaceList(): MutableList<SavedPlace>

    /** Stores the saved places in the given order (the reorder screen writes it back). */
    fun setSavedPlaceList(savedPlaces: List<SavedPlace>)

    /**
     * Stores the place: it replaces the saved place with the same label (an edit keeps its
     * label), or else is added at the end.
     */
    fun addSavedPlace(savedPlace: SavedPlace)
}
