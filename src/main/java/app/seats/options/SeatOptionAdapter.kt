/*
 * Keeps the list passed to setItems without copying it, so ticks are written straight into the
 * caller's ParentMenuItem objects. getSelectedOptions and isAnySelected read those same flags, and
 * SeatRepository.exclusiveWith decides which preference a tick clears.
 */
package app.seats.options

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.firsthulltrains.R
import menu.ParentMenuItem

/**
 * The seat preferences as tick boxes. Ticking a preference unticks the one it excludes; the
 * listener hears whether any preference is ticked.
 */
class SeatOptionAdapter(private val context: Context) : RecyclerView.Adapter<SeatOptionAdapter.ViewHolder>() {

    interface SeatOptionListener {
        fun setConfirmEnabled(enabled: Boolean)
    }

    private var items: List<ParentMenuItem> = emptyList()
    private var listener: SeatOptionListener? = null

    fun setListener(listener: SeatOptionListener) {
        this.listener = listener
    }

    fun setItems(items: List<ParentMenuItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getSelectedOptions(): List<ParentMenuItem> = items.filter { it.isSelected }

    fun isAnySelected(): Boolean = items.any { it.isSelected }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seat_option, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Removed before isChecked is set, so binding a recycled box does not fire the old item's
        // listener and change its flag.
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = item.title
        holder.box.isChecked = item.isSelected
        holder.box.setOnCheckedChangeListener { _, checked ->
            item.isSelected = checked
            if (checked) {
                // Example: with WINDOW ticked, ticking AISLE finds WINDOW's index, clears its flag
                // and rebinds only that row, which then shows unticked. TABLE has no exclusive
                // partner, so nothing else changes.
                SeatRepository.exclusiveWith(item.id)?.let { excluded ->
                    items.indexOfFirst { it.id == excluded && it.isSelected }.takeIf { it >= 0 }?.let { index ->
                        items[index].isSelected = false
                        notifyItemChanged(index)
                    }
                }
            }
            // Runs after unticks too: unticking the last ticked box sends false.
            listener?.setConfirmEnabled(isAnySelected())
        }
    }

    class ViewHolder(val box: CheckBox) : RecyclerView.ViewHolder(box)
}
