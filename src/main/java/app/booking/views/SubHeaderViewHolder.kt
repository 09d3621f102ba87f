/*
 * Fills the review-order sub-header with the ticket name, passengers and price. isCojVersion
 * chooses between two ways of showing the price.
 */
package app.booking.views

import app.binding.ReviewOrderHeaderBinding
import ui.holder.BaseViewHolder
import app.utils.ThemeAttrs
import app.ticketdetails.ReviewOrderData
import com.firsthulltrains.R
import io.ReviewOrderHeaderPrice

class SubHeaderViewHolder(private val binding: ReviewOrderHeaderBinding) :
    BaseViewHolder<ReviewOrderData.ReviewOrderHeaderData>(binding.root) {
    override fun bind(data: ReviewOrderData.ReviewOrderHeaderData) {
        val subHeader = binding.subHeader
        subHeader.setHeaderText(data.ticketName)
        subHeader.setBodyText(data.passengers)
        if (data.isCojVersion) {
            // COJ version: the price and both price labels go into a ReviewOrderHeaderPrice,
            // supplied as the header's price content.
            subHeader.setHeaderPriceContent {
                ReviewOrderHeaderPrice(
                    data.price,
                    data.priceLabelOne,
                    data.priceLabelTwo
                )
            }
        } else {
            // Otherwise the price is plain text, coloured with the theme's contentLeading resource
            // resolved from this item's context.
            subHeader.setPriceText(data.price)
            subHeader.setPriceColor(
                ThemeAttrs.getResourceId(itemView.context, R.attr.contentLeading),
                data.price,
                true
            )
        }
    }
}
