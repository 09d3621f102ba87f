/*
 * Shows a single line of text from the item in the bike reservation row of its binding; it sets up
 * no click handling.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import app.binding.BikeReservationItemBinding
import app.ticketdetails.ChangeJourneyItems

class LineItemViewHolder(
    private val binding: BikeReservationItemBinding
) : BaseViewHolder<ChangeJourneyItems.LineItemData>(binding.root) {

    override fun bind(data: ChangeJourneyItems.LineItemData) {
        binding.bikeReservationItemView.setLine1Text(data.text)
    }
}
