/*
 * Renders a RailServiceResult into the calling-points layout and forwards taps to the screen's
 * PelvoNorContract.Presentation. The host calls initialise with the binding first, then feeds
 * results through showServiceResult and showCapacities. Each of these stores its data and calls
 * refresh, which rebuilds the title and every stop row from the stored state. Stop names come from
 * the station name mapping by CRS. Stop taps and the re-plan button are offered only on a
 * single-leg journey.
 */
package app.pelvonor.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.PelvoNorBinding
import app.pelvonor.PelvoNorCallbacks
import app.pelvonor.PelvoNorContract
import com.firsthulltrains.R
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCallingPoint
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService
import formatting.Formatter
import stops.StopsController
import java.util.Date
import javax.inject.Inject

/**
 * Shows a train service on the calling-points screen: its title, one row per stop (times, platform,
 * how busy), loading and messages. A tapped stop re-plans from there to the destination; the
 * re-plan button plans the shown journey again; refresh reloads. A changed platform at the
 * journey's origin is reported to the screen.
 */
class SelectServiceView @Inject constructor(
    private val context: Context,
    callbacks: PelvoNorCallbacks,
    private val formatter: Formatter,
    private val stops: StopsController
) {
    /**
     * The callbacks must also implement PelvoNorContract.Presentation; any other implementation
     * makes construction throw ClassCastException.
     */
    private val screen = callbacks as PelvoNorContract.Presentation
    private var binding: PelvoNorBinding? = null
    private var stationNameMapping: Map<String, String>? = null
    private var serviceList: List<TrainService>? = null
    private var multiLeg = false
    private var result: RailServiceResult? = null
    private var origin: String? = null
    private var destination: String? = null
    private var originPlatform: String? = null
    private var capacities: Map<String, RailCapacity> = emptyMap()
    private var capacityPending = false

    fun initialise(binding: PelvoNorBinding, savedInstanceState: Bundle?) {
        this.binding = binding
        binding.refreshButton.setOnClickListener { screen.onRefreshRequested() }
        binding.replanButton.setOnClickListener {
            screen.getDelayRepayAnalytics().trackReplan(origin, destination)
            // Re-plans the shown journey from now, with no title, using whatever origin and
            // destination the last showServiceResult stored.
            screen.onSubmitJourney(origin, destination, Date(), null)
        }
    }

    fun setStationNameMapping(mapping: Map<String, String>?) {
        stationNameMapping = mapping
    }

    fun setServiceList(list: List<TrainService>?) {
        serviceList = list
    }

    fun setMultiLeg(isMultiLeg: Boolean) {
        multiLeg = isMultiLeg
    }

    fun onPause() {
        capacityPending = false
    }

    fun dismiss() {
        binding?.message?.visibility = View.GONE
    }

    fun setLoading(loading: Boolean) {
        binding?.progress?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun hasData(): Boolean = result != null

    fun showMessageRes(messageRes: Int) {
        val b = binding ?: return
        b.message.setText(messageRes)
        b.message.visibility = View.VISIBLE
    }

    fun refresh() {
        val b = binding ?: return
        // Nothing renders until a result with data arrives; calls before initialise or before the
        // first load return quietly.
        val service = result?.data ?: return
        stops.setStops(service.callingPoints)
        b.serviceTitle.text = context.getString(R.string.h11_service_title,
            name(null, service.origin), name(null, destination ?: service.destination))
        // This only shows the cancelled message and never hides it; dismiss hides it.
        if (service.isCancelled) showMessageRes(R.string.h11_cancelled)
        b.replanButton.visibility = if (!multiLeg && origin != null && destination != null) View.VISIBLE else View.GONE
        b.stopsList.removeAllViews()
        // Rows are rebuilt from scratch on every refresh, so new capacities and platforms appear
        // without tracking the old views.
        for (stop in stops.stops) b.stopsList.addView(row(stop))
    }

    fun showServiceResult(origin: String?, destinationCode: String?, result: RailServiceResult, destination: String?) {
        this.result = result
        this.origin = origin
        this.destination = destination
        screen.getDelayRepayAnalytics().trackServiceViewed(result.data?.serviceUid)
        refresh()
        // The origin's stop is the first calling point whose CRS or name equals origin.
        val platform = result.data?.callingPoints?.firstOrNull { it.crs == origin || it.name == origin }?.platform
        // Only a change between two known platforms is reported. The first load records "3"
        // silently, and a reload with "5" calls onPlatformChanged("5"). A reload with no platform
        // clears the record, so the next platform is recorded silently again.
        if (originPlatform != null && platform != null && platform != originPlatform) screen.onPlatformChanged(platform)
        originPlatform = platform
    }

    fun showCapacities(result: HashMap<String, RailCapacity>, isFinal: Boolean) {
        capacities = result
        capacityPending = !isFinal
        refresh()
    }

    fun onCapacityRequested() {
        capacityPending = true
    }

    private fun name(crs: String?, fallback: String?): String =
        crs?.let { stationNameMapping?.get(it) } ?: fallback ?: ""

    private fun row(stop: RailCallingPoint): TextView {
        val lines = ArrayList<String>()
        lines.add(name(stop.crs, stop.name))
        val times = listOfNotNull(
            stop.arrivalTime?.let { formatter.time(it, stop.expectedArrival) },
            stop.departureTime?.let { formatter.time(it, stop.expectedDeparture) }
        ).joinToString(" – ")
        if (times.isNotEmpty()) lines.add(times)
        stop.platform?.let { lines.add(context.getString(R.string.h11_platform, it)) }
        // Capacity is matched by the stop's CRS; a stop with no CRS or no entry gets no capacity
        // line.
        capacities[stop.crs]?.level?.let { lines.add(context.getString(R.string.h11_capacity, it)) }
        return TextView(context).apply {
            text = lines.joinToString("\n")
            setPadding(0, 16, 0, 16)
            // A tap selects the stop in the StopsController and reports its display name as the
            // new origin. It is wired only on a single-leg journey with a known destination.
            if (!multiLeg && destination != null) {
                contentDescription = context.getString(R.string.h11_replan_from_stop, name(stop.crs, stop.name))
                setOnClickListener {
                    stops.select(stop)
                    screen.onOriginChanged(name(stop.crs, stop.name))
                }
            }
        }
    }
}
