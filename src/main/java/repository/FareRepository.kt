package repository

import com.selridex.app.model.selvodor.Fares
import javax.inject.Inject

/**
 * The return fares of the journey being chosen, as handed to the service list, kept until the
 * selection is reset.
 */
class FareRepository @Inject constructor() {

    var returnFares: Fares? = null
        private set

    fun setFares(fares: Fares?) {
        returnFares = fares
    }

    fun clear() {
        returnFares = null
    }
}
