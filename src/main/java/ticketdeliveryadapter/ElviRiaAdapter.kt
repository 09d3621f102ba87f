/*
 * Shows delivery options as one flat RecyclerView list built from groups. setItems flattens each
 * ElviRiaMenuItem into its heading row followed by its children, and addItem can later slip extra
 * rows, such as an ElviRiaInfoItem, into that flat list. Each row's class picks its view type:
 * option rows get a radio-button layout, and every other row gets a one-text layout. The setters
 * change the option at a flat position in place and redraw only that row, and a click hands the
 * option and its current position to the Listener.
 */
package ticketdeliveryadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.firsthulltrains.R
import menu.BaseMenuItem
import ticketdeliverymodel.ElviRiaChildMenuItem
import ticketdeliverymodel.ElviRiaInfoItem
import ticketdeliverymodel.ElviRiaMenuItem

/**
 * The delivery options list: each group's heading followed by its options, plus any information
 * rows inserted. Positions are positions in this flat list.
 */
class ElviRiaAdapter(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onDeliveryOptionClicked(childMenuItem: ElviRiaChildMenuItem?, index: Int)
    }

    /** The groups as set; inserted information rows are not among them. */
    val parentItems: MutableList<ElviRiaMenuItem> = mutableListOf()

    /**
     * This flat list is what positions index: headings, their children and inserted rows, in
     * order. addItem changes only this list, never parentItems.
     */
    private val rows: MutableList<Any> = mutableListOf()
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setItems(items: List<ElviRiaMenuItem>?) {
        parentItems.clear()
        items?.let { parentItems.addAll(it) }
        // The rows are rebuilt from scratch, so rows added earlier through addItem are dropped. A
        // null list leaves the adapter empty.
        rows.clear()
        parentItems.forEach { parent ->
            rows.add(parent)
            rows.addAll(parent.children)
        }
        notifyDataSetChanged()
    }

    /** Inserts a row at the position (clamped to the list). */
    fun addItem(item: ElviRiaMenuItem, index: Int) {
        // Clamping keeps an out-of-range index from throwing: -1 inserts at the top, and an index
        // past the end appends.
        val position = index.coerceIn(0, rows.size)
        rows.add(position, item)
        notifyItemInserted(position)
    }

    /** The position of the option, or -1 when it is not in the list. */
    fun positionOf(child: BaseMenuItem): Int = rows.indexOfFirst { it === child }

    /** The position of the option, or null when it is not in the list. */
    fun childPositionOf(child: BaseMenuItem): Int? = positionOf(child).takeIf { it >= 0 }

    /**
     * Scans the rows in list order and returns the first option marked selected, or null when none
     * is.
     */
    fun getSelectedChild(): ElviRiaChildMenuItem? =
        rows.firstOrNull { it is ElviRiaChildMenuItem && it.isSelected } as ElviRiaChildMenuItem?

    fun setChildSelection(position: Int, smartcard: Boolean) {
        // Only this option's flags are set; other options keep whatever selection they had.
        childAt(position)?.let {
            it.isSelected = true
            it.isSmartcardSelection = smartcard
            notifyItemChanged(position)
        }
    }

    fun setDeliveryDescription(description: String?, position: Int) {
        childAt(position)?.let {
            it.deliveryDescription = description
            notifyItemChanged(position)
        }
    }

    fun setStationDescription(stationName: String, position: Int) {
        childAt(position)?.let {
            it.stationDescription = stationName
            notifyItemChanged(position)
        }
    }

    fun setOrderTitle(title: String?, position: Int) {
        childAt(position)?.let {
            it.orderTitle = title
            notifyItemChanged(position)
        }
    }

    /**
     * getOrNull and the safe cast turn an out-of-range position, a heading or an info row into
     * null, so every setter does nothing for such a position.
     */
    private fun childAt(position: Int): ElviRiaChildMenuItem? = rows.getOrNull(position) as? ElviRiaChildMenuItem

    override fun getItemCount(): Int = rows.size

    /**
     * ElviRiaInfoItem extends ElviRiaMenuItem, so it must be tested before falling through to the
     * heading type.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is ElviRiaChildMenuItem -> TYPE_CHILD
        is ElviRiaInfoItem -> TYPE_INFO
        else -> TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The adapter's own context is optional; without it, the parent's context inflates the
        // rows.
        val inflater = LayoutInflater.from(context ?: parent.context)
        return when (viewType) {
            // Info rows use the heading layout and TextHolder too; onBindViewHolder gives them
            // their own text colour.
            TYPE_CHILD -> ChildHolder(inflater.inflate(R.layout.item_elviria_option, parent, false))
            else -> TextHolder(inflater.inflate(R.layout.item_elviria_header, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is ElviRiaChildMenuItem -> (holder as ChildHolder).bind(row)
            is ElviRiaInfoItem -> (holder as TextHolder).let {
                it.text.text = row.message
                it.text.setTextColor(ContextCompat.getColor(it.text.context, row.colorRes))
            }
            is ElviRiaMenuItem -> (holder as TextHolder).text.text = row.title
        }
    }

    private inner class ChildHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val radio: RadioButton = view.findViewById(R.id.optionRadio)
        private val title: TextView = view.findViewById(R.id.optionTitle)
        private val cost: TextView = view.findViewById(R.id.optionCost)
        private val description: TextView = view.findViewById(R.id.optionDescription)

        fun bind(item: ElviRiaChildMenuItem) {
            radio.isChecked = item.isSelected
            title.text = item.orderTitle ?: item.title
            cost.text = item.formattedCost
            // A description the screen has set takes the place of the backend description, and a
            // station line goes on a second line. With neither, the text view is hidden rather
            // than left empty.
            val lines = listOfNotNull(item.deliveryDescription ?: item.description, item.stationDescription)
            description.text = lines.joinToString("\n")
            description.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
            val click = View.OnClickListener {
                // The position is read when the click happens, not when the row was bound, because
                // addItem can shift rows after binding. A row that has no position by then reports
                // NO_POSITION, and the click is dropped.
                val index = bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) listener?.onDeliveryOptionClicked(item, index)
            }
            itemView.setOnClickListener(click)
            radio.setOnClickListener(click)
        }
    }

    private class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.headerText)
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CHILD = 1
        const val TYPE_INFO = 2
    }
}
