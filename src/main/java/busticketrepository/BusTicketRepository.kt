package busticketrepository

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.Addon
import io.reactivex.Observable
import retrofit2.http.GET

/** The signed-in customer's bus tickets. */
interface BusTicketRepository {
    /** The tickets of one type ([Addon.TYPE_DAY], [Addon.TYPE_WEEK] or [Addon.TYPE_MONTH]). */
    fun busTickets(type: Int): Observable<List<Addon>>
}

/** The backend's bus tickets. */
interface BusTicketApi {
    @GET("bus/tickets")
    fun getBusTickets(): Observable<BusTickets>
}

class BusTickets(@SerializedName("data") val data: List<Addon>? = null)

class BusTicketRepositoryImpl(private val api: BusTicketApi) : BusTicketRepository {
    override fun busTickets(type: Int): Observable<List<Addon>> =
        api.getBusTickets().map { response -> response.data.orEmpty().filter { it.ticketType == type } }
}
