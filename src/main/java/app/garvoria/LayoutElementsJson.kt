/*
 * Converts a list of CardField objects to a JSON string and back, using a new Gson instance for
 * each call.
 */
package app.garvoria

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import layout.CardField
import java.lang.reflect.Type

class LayoutElementsJson {
    fun encodeLayoutElements(layoutElementsDetail: ArrayList<CardField>): String {
        return Gson().toJson(layoutElementsDetail)
    }

    fun decodeLayoutElements(layoutElementsDetail: String): ArrayList<CardField> {
        // The anonymous TypeToken subclass keeps the list's element type at runtime, so Gson
        // builds CardField objects instead of untyped maps.
        val listType: Type = object : TypeToken<ArrayList<CardField?>?>() {}.getType()
        return Gson().fromJson(layoutElementsDetail, listType)
    }
}
