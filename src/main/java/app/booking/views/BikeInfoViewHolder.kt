/*
 * Binds a BikeInfoItem to a header row with text, a seat icon and an optional bike icon. The close
 * icon can hide the whole row until the next bind.
 */
package app.booking.views

import android.view.View
import app.binding.HeaderIconsBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ChangeJourneyItems
import app.ticketdetails.TicketDetailsAdapter2
import app.ticketdetails.SelvoDorView

class BikeInfoViewHolder(private val binding: HeaderIconsBinding,
                         private val listener: SelvoDorView,
                         private val appContext: TicketDetailsAdapter2)
    : BaseViewHolder<ChangeJourneyItems.BikeInfoItem>(binding.root) {

    override fun bind(data: ChangeJourneyItems.BikeInfoItem) {
        // Set back to visible first, because a recycled holder may still be hidden by a close tap
        // on an earlier item.
        binding.root.visibility = View.VISIBLE
        binding.headerText.setText(data.text)
        binding.iconSeat.setImageResource(data.iconRes!!)
        // GONE rather than INVISIBLE, so a hidden bike icon takes no space in the row.
        binding.iconBike.visibility = if (data.visible) View.VISIBLE else View.GONE
        // Closing hides the root; bind shows it again.
        binding.iconClose.setOnClickListener {
            binding.root.visibility = View.GONE
        }
    }

}
