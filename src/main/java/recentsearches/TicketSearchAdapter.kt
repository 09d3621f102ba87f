package recentsearches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firsthulltrains.R
import com.selridex.app.model.business.RecentTicketSearch
import javax.inject.Inject

/**
 * The recent ticket searches of the search form, one chip per search showing its origin and
 * destination. A tap hands the search to the listener, which fills the form with it again.
 */
class TicketSearchAdapter @Inject constructor() : RecyclerView.Adapter<TicketSearchAdapter.ViewHolder>() {

    /** Told when the user taps a recent search. */
    fun interface OnRecentSearchClickListener {
        fun onRecentSearchClicked(search: RecentTicketSearch)
    }

    private var items: List<RecentTicketSearch> = emptyList()

    private var listener: OnRecentSearchClickListener? = null

    fun setItems(items: List<RecentTicketSearch>) {
        this.items = items.toList()
        notifyDataSetChanged()
    }

    fun setListener(listener: OnRecentSearchClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_ticket_search, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val search = items[position]
        val context = holder.itemView.context
        val origin = search.origin?.title.orEmpty()
        val destination = search.destination?.title.orEmpty()
        holder.text.text = context.getString(R.string.recent_ticket_search_stations, origin, destination)
        holder.itemView.contentDescription =
            context.getString(R.string.content_description_recent_ticket_search, origin, destination)
        holder.itemView.setOnClickListener { listener?.onRecentSearchClicked(search) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.textRecentSearch)
    }
}
