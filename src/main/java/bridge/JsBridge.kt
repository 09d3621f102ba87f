package bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import org.json.JSONObject
import seatdetails.SeatDetails.SeatData
import seatmodel.Seat

/**
 * The object the seat map page reaches as `Android`. The page calls [selectSeat] with the coach's
 * index and the tapped seat as JSON; the listener hears it on the main thread.
 */
class JsBridge(private val listener: Listener) {

    interface Listener {
        fun onSeatSelected(coach: Int, seatData: SeatData)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun selectSeat(coach: Int, seatJson: String) {
        // Calls from the page arrive on the WebView's own thread.
        val seatData = parseSeat(seatJson) ?: return
        mainHandler.post { listener.onSeatSelected(coach, seatData) }
    }

    companion object {
        /** Reads a seat written by [toJson]; null when the text is not such a seat. */
        @JvmStatic
        fun parseSeat(seatJson: String): SeatData? = try {
            val json = JSONObject(seatJson)
            val seat = Seat(
                coach = json.getString("coach"),
                number = json.getString("number"),
                row = json.optInt("row"),
                column = json.optInt("column"),
                available = json.optBoolean("available", true),
                window = json.optBoolean("window"),
                table = json.optBoolean("table"),
                assisted = json.optBoolean("assisted"),
            )
            SeatData(json.optString("coachName", seat.coach), seat)
        } catch (e: org.json.JSONException) {
            null
        }

        /** The JSON form of a seat that the page hands back through [selectSeat]. */
        @JvmStatic
        fun toJson(coachName: String, seat: Seat): String = JSONObject()
            .put("coachName", coachName)
            .put("coach", seat.coach)
            .put("number", seat.number)
            .put("row", seat.row)
            .put("column", seat.column)
            .put("available", seat.available)
            .put("window", seat.window)
            .put("table", seat.table)
            .put("assisted", seat.assisted)
            .toString()
    }
}
