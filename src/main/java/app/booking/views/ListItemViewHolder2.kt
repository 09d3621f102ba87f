/*
 * Wraps a loader layout as a list-item row; bind writes nothing, so the row always shows the
 * layout unchanged.
 */
package app.booking.views

import app.binding.PostSalesOptionsLoaderBinding
import app.ticketdetails.ChangeJourneyItems
import ui.holder.BaseViewHolder

class ListItemViewHolder2(private val binding: PostSalesOptionsLoaderBinding) :
    BaseViewHolder<ChangeJourneyItems.ListItem>(binding.root) {
    override fun bind(data: ChangeJourneyItems.ListItem) {
    }
}
