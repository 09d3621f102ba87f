package app.pelvonor

import app.api.transport.TicketBackendApi
import app.miletro.MileTroView
import cache.Cache
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity
import io.reactivex.disposables.CompositeDisposable
import mt.SchedulerProvider
import java.util.Date
import javax.inject.Inject

/**
 * Loads a train service's calling points and disruptions ([setStatus]) and its capacity
 * ([setDate]) from the backend, reporting to the screen's [PelvoNorCallbacks]. The last result is
 * kept in the screen's cache under "service". [cancel] drops the requests in flight.
 */
class CallingPointsLoader @Inject constructor(
    private val api: TicketBackendApi,
    private val schedulers: SchedulerProvider,
    private val callbacks: PelvoNorCallbacks,
    private val cache: Cache
) : MileTroView {

    private val disposables = CompositeDisposable()
    private var serviceId: String? = null
    private var date: Date? = null
    private var title: String? = null

    /** Loads the service serviceId (trainId when that is null); both legs' ids name one service. */
    override fun setStatus(serviceId: String?, trainId: String?, isMultiLeg: Boolean) {
        val id = serviceId ?: trainId
        if (id == null) {
            callbacks.onLoadFailed()
            return
        }
        this.serviceId = id
        disposables.add(api.fetchRailService(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result ->
                val service = result.data
                if (!result.isSuccessful || service == null) {
                    callbacks.onLoadFailed()
                    return@subscribe
                }
                cache.put("service", result)
                date = date ?: Date()
                title = title ?: service.destination
                callbacks.onServiceResult(result)
                callbacks.showDisruptions(service.disruptions ?: emptyList())
                loadCapacity(id, date!!)
            }, { callbacks.onLoadFailed() }))
    }

    /**
     * Loads the capacity of the service id on the date (the loaded service when id names no
     * service, e.g. a platform), and keeps the date and title for a re-plan.
     */
    override fun setDate(id: String?, date: Date?, title: String?) {
        this.date = date ?: Date()
        this.title = title
        val service = serviceId ?: id ?: return
        loadCapacity(service, this.date!!)
    }

    private fun loadCapacity(id: String, date: Date) {
        disposables.add(api.fetchRailCapacity(id, date, null)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result ->
                val capacities = HashMap<String, RailCapacity>()
                result.data?.capacities?.forEach { c -> c.crs?.let { capacities[it] = c } }
                callbacks.onCapacitiesLoaded(capacities, true)
            }, { callbacks.onCapacitiesLoaded(HashMap(), true) }))
    }

    override fun getDate(): Date? = date

    override fun getTitle(): String? = title

    override fun cancel() {
        disposables.clear()
    }
}
