/*
 * Binds a MessagingBannerItem's message and caption to a banner view.
 */
package app.booking.views

import app.binding.ExcessBannerBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ChangeJourneyItems
import com.selridex.designcomponents.text.MessagingBanner

class MessagingBannerViewHolder2(private val binding: ExcessBannerBinding) :
    BaseViewHolder<ChangeJourneyItems.MessagingBannerItem>(binding.root) {

    /**
     * The inset-width positioning is set once, when the holder is created, because it doesn't
     * depend on the item. bind then only updates the two texts.
     */
    init {
        binding.banner.setLayoutPositioning(MessagingBanner.LayoutPositioning.INSET_WIDTH)
    }

    override fun bind(data: ChangeJourneyItems.MessagingBannerItem) {
        val messagingBanner = binding.banner
        messagingBanner.setMessageText(data.message)
        messagingBanner.setCaptionText(data.caption)
    }

}
