package app.booking.views

import android.view.View
import ui.holder.BaseViewHolder
import app.binding.ExtraItemBinding
import app.ticketdetails.ReviewOrderItem

class ExtraViewHolder(
    private val binding: ExtraItemBinding
) : BaseViewHolder<ReviewOrderItem.ExtraItem>(binding.root) {
    override fun bind(data: ReviewOrderItem.ExtraItem) {
        // A null extraData skips setData and hides the view, so nothing from a previous item shows.
        binding.ticketExtraView.visibility = if (data.extraData == null) View.GONE else View.VISIBLE
        data.extraData?.let { binding.ticketExtraView.setData(it) }
    }
}
