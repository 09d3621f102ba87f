/*
 * Lets DiffUtil compare two snapshots of review-order rows by position. Rows are matched by class
 * and isContentTheSame, and their contents are checked with equals.
 */
package app.ticketdetails

import androidx.recyclerview.widget.DiffUtil

class ReviewOrderDiffCallback(
    private val oldViewData: List<ReviewOrderItem>,
    private val newViewData: List<ReviewOrderItem>,
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newViewData[newItemPosition] == oldViewData[oldItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newViewData[newItemPosition]
        val oldItem = oldViewData[oldItemPosition]

        // The class check runs first, so isContentTheSame is only called on two items of the same
        // runtime type.
        return newItem::class.java == oldItem::class.java && newItem.isContentTheSame(oldItem)
    }

    override fun getNewListSize(): Int = newViewData.size

    override fun getOldListSize(): Int = oldViewData.size
}
