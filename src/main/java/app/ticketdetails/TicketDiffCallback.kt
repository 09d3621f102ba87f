package app.ticketdetails

import androidx.recyclerview.widget.DiffUtil
import app.recyclerview.BaseViewData

/**
 * Diffs two lists of ticket-details rows: rows of the same class and layout are the same item,
 * and equal rows have the same content.
 */
class TicketDiffCallback(
    private val oldViewData: List<BaseViewData>,
    private val newViewData: List<BaseViewData>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldViewData.size

    override fun getNewListSize(): Int = newViewData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldViewData[oldItemPosition]
        val newItem = newViewData[newItemPosition]
        if (oldItem::class.java != newItem::class.java || oldItem.layoutRes != newItem.layoutRes) return false
        return if (oldItem is ReviewOrderItem && newItem is ReviewOrderItem) newItem.isContentTheSame(oldItem) else true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldViewData[oldItemPosition] == newViewData[newItemPosition]
}
