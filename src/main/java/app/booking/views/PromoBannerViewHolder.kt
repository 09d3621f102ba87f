/*
 * Renders an upgrade banner for one fare class and opens the upgrade options on tap. The fare
 * class picks the title, the end icon and the background. The price line and the click handler are
 * set the same way for every class. The click hands the item's ids, prices and passenger details
 * to the listener's showUpgradeOptions.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selridex.app.provider.model.FareClassType
import com.firsthulltrains.R
import app.binding.SelectionBannerBinding
import app.ticketdetails.ReviewOrderItem
import app.ticketdetails.SelvoDorView

class PromoBannerViewHolder(
    private val binding: SelectionBannerBinding,
    private val listener: SelvoDorView
) : BaseViewHolder<ReviewOrderItem.PromoBannerData>(binding.root) {

    override fun bind(data: ReviewOrderItem.PromoBannerData) {
        val view = binding.promoBanner
        // Only STANDARD_PREMIUM and FIRST_CLASS set the title, icon and background; any other fare
        // class changes none of them, so the view keeps the values it already has.
        when (data.fareClassType) {
            FareClassType.STANDARD_PREMIUM -> {
                view.setTitleText(
                    itemView.context.getString(R.string.ticket_details_change_upgrade_to_standard_premium_label)
                )
                view.setIconEnd(ContextCompat.getDrawable(itemView.context, R.drawable.ic_standard_premium))
                view.setBackgroundResource(R.drawable.bg_standard_premium_upgrade)
            }
            FareClassType.FIRST_CLASS -> {
                view.setTitleText(
                    itemView.context.getString(R.string.ticket_details_change_upgrade_to_first_class_label)
                )
                view.setIconEnd(ContextCompat.getDrawable(itemView.context, R.drawable.ic_first_class))
                view.setBackgroundResource(R.drawable.bg_first_class_upgrade)
            }
            else -> Unit
        }
        view.setSubtitleVisible(false)

        // Wrapping fromPrice in <b> tags makes HtmlCompat render only the price in bold, after the
        // plain-weight label.
        val htmlText = HtmlCompat.fromHtml(
            "${itemView.context.getString(R.string.from_text_label_no_color)} <b>${data.fromPrice}</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        view.setActionText(htmlText)
        view.setOnClickListener {
            listener.showUpgradeOptions(
                data.fareClassType,
                data.ticketId,
                data.journeyId,
                data.outwardFareId,
                data.returnFareId,
                data.upgradePrice,
                data.passengerDetails
            )
        }
    }
}
