package app.booking.views

import adapter.BaseViewHolder
import databinding.RefundRequestBinding
import app.ticketdetails.ChangeJourneyItems
import app.ticketdetails.SelvoDorView

class ClickableItemViewHolder(
    private val binding: RefundRequestBinding,
    private var listener: SelvoDorView
) : BaseViewHolder<ChangeJourneyItems.ClickableItemData>(binding.root) {

    override fun bind(data: ChangeJourneyItems.ClickableItemData) {
        with(binding.refundRequestItemView) {
            // Bind sets no text. Only the tap action depends on data, showing its title and
            // message.
            setClickListener {
                listener.showMessage(data.title, data.message)
            }
        }
    }
}
