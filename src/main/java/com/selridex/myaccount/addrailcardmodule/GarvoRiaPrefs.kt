/*
 * Keeps the add-railcard module's settings and tokens as key-value pairs in one private
 * SharedPreferences file, through a single shared instance. Plain strings and booleans are written
 * as they are, while the entity, the single item and the request list are turned into JSON with
 * Gson on write and read back with it. Each setter stages one key and calls apply(), so the
 * in-memory value changes at once and the disk write happens in the background. Getters read the
 * file at call time and return null, or false for the add-card flag, when a key was never written.
 */
package com.selridex.myaccount.addrailcardmodule

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import railcardstypelist.GarvoriaItem as RailcardItem
import app.garvoria.GarvoriaEntity
import app.util.GarvoRiaRequest

class GarvoRiaPrefs(context: Context) {
    private val TYPE2 = "TYPE"
    private val TYPE1 = "TYPE1"
    private val NAME = "NAME"
    private val OBJ = "OBJ"
    private val COLOR = "COLOR"
    private val XAPPKEY = "XAPPKEY"
    private val csecret = "csecret"
    private val VALUE = "VALUE"
    private val GARVORIA_NAME = "GARVORIA_NAME"
    private val GARVORIA_PRICE_YEAR = "GARVORIA_PRICE_YEAR"

    /**
     * Every key, including the JSON-encoded objects, lives in "my_shared_pref", so any other code
     * that opens that file name reads and writes the same keys.
     */
    private val preferences = context.getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE)

    companion object {
        @Volatile
        private var INSTANCE: GarvoRiaPrefs? = null
        private val gson = Gson()

        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second null check inside the lock stops two threads from each building one. The
        // first caller's context is used for good, and later contexts are ignored.
        fun getInstance(context: Context): GarvoRiaPrefs {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GarvoRiaPrefs(context).also { INSTANCE = it }
            }
        }

    }


    fun setClientSecret(csecret: String) {
        // this.csecret is the key field "csecret", which the parameter of the same name shadows
        // here; the bare name is the secret being stored.
        preferences.edit().putString(this.csecret, csecret).apply()
    }


    fun setColor(color: String) {
        preferences.edit().putString(COLOR, color).apply()
    }

    fun setSavedGarvoria(sObj: GarvoriaEntity) {
        val jsonInString = gson.toJson(sObj)
        preferences.edit().putString(OBJ, jsonInString).apply()
    }

    fun setName(name: String) {
        preferences.edit().putString(NAME, name).apply()
    }

    /**
     * The whole list is stored as one JSON array string, so each call replaces the earlier list
     * rather than adding to it.
     */
    fun setGarvoriaList(list: ArrayList<GarvoRiaRequest>) {
        val sp = preferences.edit()
        // This key must match the one in getGarvoriaList.
        sp.putString("railcardlist", Gson().toJson(list))
        sp.apply()
    }
    fun setTocOnlyFilter(tocOnly : Boolean) {
        val sp = preferences.edit()
        sp.putBoolean("TOC_ONLY_FILTER", tocOnly)
        sp.apply()
    }

    fun setClientId(clientId: String) {
        preferences.edit().putString("clientId", clientId).apply()

    }

    fun setAddCardBool(value: Boolean) {
        preferences.edit().putBoolean("addcardbool", value).apply()

    }

    /**
     * "TYPE1" is a separate key from the "TYPE" key behind setType and getType, so the two values
     * never overwrite each other.
     */
    fun setType1(type1: String) {
        preferences.edit().putString(TYPE1, type1).apply()
    }

    fun setToc(type1: String) {
        preferences.edit().putString("toc", type1).apply()

    }

    fun setGarvoriaPriceYear(GarvoriaPriceYear: String) {
        preferences.edit().putString(GARVORIA_PRICE_YEAR, GarvoriaPriceYear).apply()
    }

    fun setGarvoriaName(GarvoriaName: String) {
        preferences.edit().putString(GARVORIA_NAME, GarvoriaName).apply()
    }

    fun setType(type: String) {
        preferences.edit().putString(TYPE2, type).apply()
    }

    fun setLogin(login: String) {
        preferences.edit().putString("login", login).apply()

    }

    fun setCallId(callid: String) {
        preferences.edit().putString("callids", callid).apply()

    }

    fun setAccess(acess: String) {
        preferences.edit().putString("access", acess).apply()

    }

    fun setXAppKey(xappkey: String) {
        preferences.edit().putString(XAPPKEY, xappkey).apply()
    }

    fun setGarvoria(list: RailcardItem) {
        val editor = preferences.edit()
        val json = Gson().toJson(list)
        editor.putString("GARVORIA", json)
        editor.apply()
    }

    fun setSaveDefaultGarvoriaType(typeId : String) {
        // apply() returns Unit, so this return passes nothing back to the caller.
        return preferences.edit().putString("SAVE_DEFAULT_GARVORIA_TYPE", typeId).apply()
    }

    fun setValue(value: String) {
        preferences.edit().putString(VALUE, value).apply()
    }

    fun setAccessToken(access_token: String) {
        preferences.edit().putString("access_token", access_token).apply()

    }



    fun getColor(): String? {
        return preferences.getString(COLOR, null)
    }

    fun getCallIds(): String? {
        return preferences.getString("callids", null)
    }

    fun getClientId(): String? {
        return preferences.getString("clientId", null)

    }

    fun getClientSecret(): String? {
        return preferences.getString(csecret, null)
    }

    fun getAccess(): String? {
        return preferences.getString("access", null)


    }

    /**
     * Falls back to false when the key is absent, so despite the nullable return type the result
     * is never null.
     */
    fun getAddCardBool(): Boolean? {
        return preferences.getBoolean("addcardbool", false)
    }

    fun getType(): String? {
        return preferences.getString(TYPE2, null)
    }

    fun getToc(): String? {
        return preferences.getString("toc", null)

    }

    fun getValue(): String? {
        return preferences.getString(VALUE, null)
    }

    fun getLogin(): String? {
        return preferences.getString("login", null)

    }

    fun getType1(): String? {
        return preferences.getString(TYPE1, null)
    }

    /**
     * Stored JSON that no longer fits GarvoriaEntity makes Gson throw instead of returning null.
     */
    fun getSavedGarvoria(): GarvoriaEntity? {
        val json = preferences.getString(OBJ, null)
        return if (json != null) {
            gson.fromJson(json, GarvoriaEntity::class.java)
        } else {
            null
        }
    }
    fun getSaveDefaultGarvoriaType() : String? {
        return preferences.getString("SAVE_DEFAULT_GARVORIA_TYPE", null)

    }
    /**
     * An absent key gives a null string, which Gson turns into a null result, so callers get null
     * rather than an empty list.
     */
    fun getGarvoriaList(): ArrayList<GarvoRiaRequest>? {
        val json: String? = preferences.getString("railcardlist", null)
        return Gson().fromJson(json, GarvoRiaListType().type)
    }

    fun getName(): String? {
        return preferences.getString(NAME, null)
    }



    fun getGarvoria(): RailcardItem? {
        val json: String? = preferences.getString("GARVORIA", null)
        // Returns null when nothing is stored under "GARVORIA".
        return Gson().fromJson(json, GarvoRiaType().type)
    }

    fun getGarvoriaName(): String? {
        return preferences.getString(GARVORIA_NAME, null)

    }

    fun getGarvoriaPriceYear(): String? {
        return preferences.getString(GARVORIA_PRICE_YEAR, null)
    }


    fun getAccessToken(): String? {
        return preferences.getString("access_token", null)
    }

    /**
     * Gives Gson the full generic type of the stored item when getGarvoria reads it.
     */
    private class GarvoRiaType : TypeToken<RailcardItem>() {}

    /**
     * Without this token, list elements would deserialize as maps instead of GarvoRiaRequest.
     */
    private class GarvoRiaListType : TypeToken<ArrayList<GarvoRiaRequest>>() {}

    /**
     * The primary product of the railcard being added; cleared when a download code is refused.
     */
    var primaryProd: String?
        get() = preferences.getString("primary_prod", null)
        set(value) {
            // Setting null removes "primary_prod", because SharedPreferences treats putString with
            // a null value as a removal.
            preferences.edit().putString("primary_prod", value).apply()
        }

    /**
     * Every getter reads the preferences file as it is now, so nothing is cached that would need
     * reloading; kept for callers that refresh before reading.
     */
    fun refresh() {
    }

    fun setAccessTokenPurchaseGarvoria(access_token: String) {
        preferences.edit().putString("access_token_purchase_garvoria", access_token).apply()

    }

    fun getAccessTokenPurchaseGarvoria(): String? {
        return preferences.getString("access_token_purchase_garvoria", null)
    }

    fun clearAccessTokenPurchaseGarvoria() {
        // Removing the key makes getAccessTokenPurchaseGarvoria return null again.
        preferences.edit().remove("access_token_purchase_garvoria").apply()

    }
}
