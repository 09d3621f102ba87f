/*
 * Resolves the item's string resource id against the item view's context and shows that text in
 * the messaging banner; the holder has no click handling.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import app.binding.MessagingBannerBinding
import app.ticketdetails.ReviewOrderItem

class MessagingBannerViewHolder(
    private val binding: MessagingBannerBinding
) : BaseViewHolder<ReviewOrderItem.MessagingBannerData>(binding.root) {

    override fun bind(data: ReviewOrderItem.MessagingBannerData) {
        binding.messagingBanner.setMessageText(itemView.context.getString(data.messageResId))
    }
}
