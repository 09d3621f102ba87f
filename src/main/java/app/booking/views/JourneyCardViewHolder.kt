/*
 * Fills a season-journey card on each bind: description and start label go to body text, and
 * origin and destination go to the route view.
 */
package app.booking.views

import app.binding.SeasonJourneyDescriptionBinding
import app.ticketdetails.ReviewOrderItem
import ui.holder.BaseViewHolder

class JourneyCardViewHolder(
        private val binding: SeasonJourneyDescriptionBinding
) : BaseViewHolder<ReviewOrderItem.JourneyCard>(binding.root) {
    override fun bind(data: ReviewOrderItem.JourneyCard) {
        binding.seasonDescription.setBodyText(data.description)
        binding.seasonStartLabel.setBodyText(data.startLabel)
        binding.journeyCardSeason.setRouteDetails(data.origin, data.destination)
    }
}
