package servicelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.notices.NoticeStore
import com.firsthulltrains.R
import com.selridex.app.model.selvodor.TicketService
import config.ConfigManager
import flavour.FlavourProvider
import providers.ResourceProvider
import selectservice.DeliveryOption
import serviceitem.ServiceItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The list of services of one direction of the journey. A tap on a row is reported as a chosen
 * service, or as a departed one when the train has already left; a tap on a row's message link
 * is reported on its own. [headerText] gives the departure day that the sticky header shows.
 */
class ServiceAdapter(
        private val configManager: ConfigManager,
        private val noticeStore: NoticeStore,
        private val flavourProvider: FlavourProvider,
        private val resourceProvider: ResourceProvider
) : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

    private val items = mutableListOf<ServiceItem>()
    private var listener: ServiceAdapterListener? = null
    private var callback: ServiceAdapterCallback? = null

    var journeyType: String? = null
        private set
    var isRalriLinFlow: Boolean = false
        private set
    var isTocOnlyFilterService: Boolean = false
        private set

    var adults: Int = 0
        private set
    var children: Int = 0
        private set
    var braroza: Int = 0
        private set
    var selectServiceType: DeliveryOption? = null
        private set
    var isDataDirty: Boolean = false
        private set

    fun setListener(listener: ServiceAdapterListener?) {
        this.listener = listener
    }

    fun setCallback(callback: ServiceAdapterCallback?) {
        this.callback = callback
    }

    /**
     * Replaces the rows. An empty list clears the presenter's tickets; either way the presenter's
     * progress indicator is hidden once the rows are in.
     */
    fun setServices(services: List<TicketService>, journeyType: String?, isRalriLinFlow: Boolean,
                    isTocOnlyFilterService: Boolean) {
        this.journeyType = journeyType
        this.isRalriLinFlow = isRalriLinFlow
        this.isTocOnlyFilterService = isTocOnlyFilterService
        items.clear()
        services.mapTo(items) { ServiceItem(it) }
        notifyDataSetChanged()
        if (items.isEmpty()) {
            callback?.clearTickets()
        }
        callback?.hideProgress()
    }

    /** The passengers the fares are for and the direction listed; a change redraws the rows. */
    fun setPassengerInfo(adults: Int, children: Int, braroza: Int,
                         selectServiceType: DeliveryOption?, isDataDirty: Boolean) {
        this.adults = adults
        this.children = children
        this.braroza = braroza
        this.selectServiceType = selectServiceType
        this.isDataDirty = isDataDirty
        notifyDataSetChanged()
    }

    /** Redraws every row, e.g. after a selection changed. */
    fun refresh() {
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ServiceItem = items[position]

    override fun getItemCount(): Int = items.size

    /** The departure day of the row at [position], e.g. "Mon 12 Jun"; null outside the list. */
    fun headerText(position: Int): String? {
        if (position < 0 || position >= items.size) return null
        return SimpleDateFormat("EEE d MMM", Locale.UK).format(items[position].service.departureTimeCalendar.time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_service, parent, false)
        return ServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val times: TextView = view.findViewById(R.id.serviceTimes)
        private val details: TextView = view.findViewById(R.id.serviceDetails)
        private val message: TextView = view.findViewById(R.id.serviceMessage)

        fun bind(item: ServiceItem) {
            val service = item.service
            val timeFormat = SimpleDateFormat("HH:mm", Locale.UK)
            val departure = service.departureTime?.let { timeFormat.format(service.departureTimeCalendar.time) } ?: ""
            val route = resourceProvider.getString(R.string.select_service_times,
                    service.departureLocation ?: "", service.arrivalLocation ?: "")
            times.text = if (departure.isEmpty()) route else "$departure  $route"
            val departed = isDeparted(service)
            val parts = mutableListOf<String>()
            if (departed) {
                parts.add(resourceProvider.getString(R.string.select_service_departed))
            }
            parts.add(resourceProvider.getQuantityString(R.plurals.select_service_changes, service.changes, service.changes))
            if (service.operators.isNotEmpty()) {
                parts.add(service.operators.joinToString(", "))
            }
            details.text = parts.joinToString(" · ")
            val text = service.message?.text
            if (text.isNullOrEmpty()) {
                message.visibility = View.GONE
                message.setOnClickListener(null)
            } else {
                message.visibility = View.VISIBLE
                message.text = text
                message.setOnClickListener { listener?.onLinkClicked(item) }
            }
            itemView.setOnClickListener {
                if (isDeparted(service)) listener?.onServiceDeparted(item) else listener?.onServiceTapped(item)
            }
        }
    }

    /** A service with a known departure time that lies in the past. */
    private fun isDeparted(service: TicketService): Boolean =
            service.departureTime != null && service.departureTimeCalendar.before(Calendar.getInstance())
}
