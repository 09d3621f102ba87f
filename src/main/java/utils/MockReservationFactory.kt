package utils

import android.content.Context
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData

/**
 * Builds the reservation answer of the screens' offline demo mode: a confirmed reservation when
 * successful is true, else a refused one with the app's unknown-error text.
 */
object MockReservationFactory {

    @JvmStatic
    fun create(context: Context, successful: Boolean): MakeReservationData =
        if (successful) {
            MakeReservationData(MakeReservationData.Info(successStatus = "Y"))
        } else {
            MakeReservationData(
                MakeReservationData.Info(
                    successStatus = "N",
                    errorMessage = context.getString(com.firsthulltrains.R.string.unknown_error)
                )
            )
        }
}
