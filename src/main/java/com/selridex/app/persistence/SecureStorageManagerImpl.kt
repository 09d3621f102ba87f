/*
 * Stores the signed-in customer's session values as strings in one private SharedPreferences file,
 * each under its own key from the companion object. Three private helpers read a key with a null
 * default, write it and remove it, and most getters, setters and removers are one-line calls to
 * them. The saved-place list is kept as Gson JSON under a single key, so addSavedPlace reads the
 * whole list, edits it and writes it all back. Writes use apply(), so later reads see them at
 * once.
 */
package com.selridex.app.persistence

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * SecureStorageManager over the app's private SharedPreferences file "secure_storage".
 */
class SecureStorageManagerImpl @Inject constructor(context: Context) : SecureStorageManager {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("secure_storage", Context.MODE_PRIVATE)

    private fun get(key: String): String? = prefs.getString(key, null)
    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()
    private fun remove(key: String) = prefs.edit().remove(key).apply()

    override fun getUserAuthToken(): String? = get(USER_AUTH_TOKEN)
    override fun setUserAuthToken(token: String) = put(USER_AUTH_TOKEN, token)
    override fun removeUserAuthToken() = remove(USER_AUTH_TOKEN)

    override fun getRefreshToken(): String? = get(REFRESH_TOKEN)
    override fun setRefreshToken(token: String) = put(REFRESH_TOKEN, token)
    override fun removeRefreshToken() = remove(REFRESH_TOKEN)

    override fun getCustomerId(): String? = get(CUSTOMER_ID)
    override fun setCustomerId(customerId: String) = put(CUSTOMER_ID, customerId)
    override fun removeCustomerId() = remove(CUSTOMER_ID)

    override fun getCustomerKey(): String? = get(CUSTOMER_KEY)
    override fun setCustomerKey(customerKey: String) = put(CUSTOMER_KEY, customerKey)
    override fun removeCustomerKey() = remove(CUSTOMER_KEY)

    override fun getCustomerFirstName(): String? = get(FIRST_NAME)
    override fun setCustomerFirstName(firstName: String) = put(FIRST_NAME, firstName)
    override fun removeCustomerFirstName() = remove(FIRST_NAME)

    override fun getCustomerLastName(): String? = get(LAST_NAME)
    override fun setCustomerLastName(lastName: String) = put(LAST_NAME, lastName)
    override fun removeCustomerLastName() = remove(LAST_NAME)

    override fun getLoginEmail(): String? = get(LOGIN_EMAIL)
    override fun setLoginEmail(email: String) = put(LOGIN_EMAIL, email)
    override fun removeLoginEmail() = remove(LOGIN_EMAIL)

    override fun getLastLoginEmail(): String? = get(LAST_LOGIN_EMAIL)
    override fun setLastLoginEmail(email: String) = put(LAST_LOGIN_EMAIL, email)
    override fun removeLastLoginEmail() = remove(LAST_LOGIN_EMAIL)

    override fun setSignedString(signedString: String) = put(SIGNED_STRING, signedString)
    override fun removeSignedString() = remove(SIGNED_STRING)

    /**
     * Assigning null removes the key, the same as removeWallet, so the getter returns null
     * afterwards.
     */
    override var wallet: String?
        get() = get(WALLET)
        set(value) = if (value == null) remove(WALLET) else put(WALLET, value)

    override fun removeWallet() = remove(WALLET)

    /**
     * Defaults to false until setEnhancedTokenMigrated stores a value.
     */
    override fun isEnhancedTokenMigrated(): Boolean = prefs.getBoolean(ENHANCED_TOKEN_MIGRATED, false)
    override fun setEnhancedTokenMigrated(isMigrated: Boolean) =
        prefs.edit().putBoolean(ENHANCED_TOKEN_MIGRATED, isMigrated).apply()

    override fun getSavedPlaceList(): MutableList<SavedPlace> {
        // Returns an empty list when nothing is stored; a stored JSON null also falls back to an
        // empty list on the next line.
        val json = get(SAVED_PLACES) ?: return ArrayList()
        val type = object : TypeToken<ArrayList<SavedPlace>>() {}.type
        // Gson fills SavedPlace's fields directly rather than through its Builder, so a place
        // stored without a category comes back with a null category, not OTHER.
        return Gson().fromJson<ArrayList<SavedPlace>>(json, type) ?: ArrayList()
    }

    /**
     * Copies into an ArrayList so Gson writes the list in the same shape that getSavedPlaceList
     * reads back.
     */
    override fun setSavedPlaceList(savedPlaces: List<SavedPlace>) =
        put(SAVED_PLACES, Gson().toJson(ArrayList(savedPlaces)))

    override fun addSavedPlace(savedPlace: SavedPlace) {
        val places = getSavedPlaceList()
        // Labels are compared with Kotlin's ==, so two null labels match. Worked example: with
        // Home and Work stored, adding an edited Work replaces index 1 and keeps the order, while
        // a new label such as Gym is appended third.
        val index = places.indexOfFirst { it.label == savedPlace.label }
        if (index >= 0) places[index] = savedPlace else places.add(savedPlace)
        setSavedPlaceList(places)
    }

    private companion object {
        const val USER_AUTH_TOKEN = "user_auth_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val CUSTOMER_ID = "customer_id"
        const val CUSTOMER_KEY = "customer_key"
        const val FIRST_NAME = "customer_first_name"
        const val LAST_NAME = "customer_last_name"
        const val LOGIN_EMAIL = "login_email"
        const val LAST_LOGIN_EMAIL = "last_login_email"
        const val SIGNED_STRING = "signed_string"
        const val WALLET = "wallet"
        const val ENHANCED_TOKEN_MIGRATED = "enhanced_token_migrated"
        const val SAVED_PLACES = "saved_places"
    }
}
