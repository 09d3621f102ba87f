/*
 * Binds an upgrade offer row: a title and icon chosen by fare class, a label naming which legs can
 * be upgraded, and a price line with the price in bold. Tapping the row passes the item's fare
 * class, ticket, fares and services to the listener's showUpgradeOptions. Labels and titles exist
 * only for first class and standard premium; any other fare class yields null text.
 */
package app.booking.views

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import ui.holder.BaseViewHolder
import app.binding.UpgradeAvailableBinding
import app.ticketdetails.ReviewOrderItem
import app.ticketdetails.SelvoDorView
import com.selridex.app.model.upgrade.NonUpgradableFare
import com.selridex.app.provider.model.FareClassType
import com.firsthulltrains.R

class UpgradeViewHolder(
    private val binding: UpgradeAvailableBinding,
    private val listener: SelvoDorView
) : BaseViewHolder<ReviewOrderItem.UpgradeItem>(binding.root) {
    @Suppress("MaximumLineLength")
    override fun bind(data: ReviewOrderItem.UpgradeItem) {
        with(binding.listItemView) {
            val upgradeTitle = getUpgradeTitle(data.fareClassType, context)
            // A leg counts as upgradable when its fare is not a NonUpgradableFare. Both upgradable
            // gives the label with no leg named; only outward gives the leg label with the outward
            // string; only return uses the return-trip string; neither leaves the label null.
            val upgradeLabel = when {
                data.outwardFare !is NonUpgradableFare && data.returnFare !is NonUpgradableFare -> getUpgradeLabel(
                    data.fareClassType,
                    context = context
                )

                data.outwardFare !is NonUpgradableFare -> getUpgradeLabel(
                    data.fareClassType,
                    context.getString(R.string.outward),
                    context
                )

                data.returnFare !is NonUpgradableFare -> getUpgradeLabel(
                    data.fareClassType,
                    context.getString(R.string.return_trip),
                    context
                )

                else -> null
            }
            // Created on each bind, so a tap uses this item's data and not that of an earlier
            // item.
            val onClickListener = View.OnClickListener {
                listener.showUpgradeOptions(
                    data.fareClassType, data.ticketName, data.ticketType, data.outwardFare,
                    data.returnFare, data.outwardService, data.returnService
                )
            }
            // Any fare class other than first class, including null, falls back to the standard
            // premium icon.
            setIcon(
                ContextCompat.getDrawable(
                    context,
                    when (data.fareClassType) {
                        FareClassType.FIRST_CLASS -> R.drawable.ic_first_class_cta
                        FareClassType.STANDARD_PREMIUM -> R.drawable.ic_standard_premium_cta
                        else -> R.drawable.ic_standard_premium_cta
                    }
                ), true
            )
            setLabelText(upgradeLabel)
            setLine1Text(upgradeTitle)
            // Built as HTML so that only the price, wrapped in b tags, renders bold after the
            // from-label string.
            setLine2Text(
                HtmlCompat.fromHtml(
                    "${context.getString(R.string.from_text_label_no_color)} <b>${data.price}</b>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            setClickListener(onClickListener)
        }
    }

    /**
     * With no trip type the whole-journey label is used; with one, the leg label takes the trip
     * type as a format argument. Both branches return null for other fare classes.
     */
    private fun getUpgradeLabel(
        fareClassType: FareClassType?,
        tripType: String? = null,
        context: Context
    ) = if (tripType == null) {
        when (fareClassType) {
            FareClassType.FIRST_CLASS -> context.getString(R.string.ticket_details_change_upgrade_to_first_class_label)
            FareClassType.STANDARD_PREMIUM -> context.getString(R.string.ticket_details_change_upgrade_to_standard_premium_label)
            else -> null
        }
    } else {
        when (fareClassType) {
            FareClassType.FIRST_CLASS -> context.getString(R.string.ticket_details_change_upgrade_leg_to_first_class_label, tripType)
            FareClassType.STANDARD_PREMIUM -> context.getString(R.string.ticket_details_change_upgrade_leg_to_standard_premium_label, tripType)
            else -> null
        }
    }

    /**
     * Any other fare class, or null, gives a null title.
     */
    private fun getUpgradeTitle(
        fareClassType: FareClassType?,
        context: Context
    ) = when (fareClassType) {
        FareClassType.FIRST_CLASS -> context.getString(R.string.ticket_details_change_upgrade_to_first_class)
        FareClassType.STANDARD_PREMIUM -> context.getString(R.string.ticket_details_change_upgrade_to_standard_premium)
        else -> null
    }
}
