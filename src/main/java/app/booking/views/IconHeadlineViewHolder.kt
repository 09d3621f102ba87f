/*
 * Fills the icon headline view with a change-journey header only when the style, header text and
 * body text are all given, and hides the view otherwise. The secondary style also gets a themed
 * title color, which is set after the style is set.
 */
package app.booking.views

import android.view.View
import ui.holder.BaseViewHolder
import app.binding.IconHeadlineBinding
import helpers.ErrorContentHelper
import app.ticketdetails.ChangeJourneyItems
import com.selridex.designcomponents.text.IconHeadlineTextView
import com.firsthulltrains.R

class IconHeadlineViewHolder(private val binding: IconHeadlineBinding)
    : BaseViewHolder<ChangeJourneyItems.HeaderItem>(binding.root) {
    override fun bind(data: ChangeJourneyItems.HeaderItem) {
        val isHeaderShown = ErrorContentHelper.ifAllNotNull(data.headerStyle, data.headerText, data.bodyText) { headerStyle, headlineText, bodyText ->
            with(binding.headline) {
                setHeaderStyle(headerStyle)

                if (headerStyle == IconHeadlineTextView.HeaderStyle.SECONDARY) {
                    setHeaderColor(context.resources.getColor(R.color.ticket_detail_itso_title_color, context.theme))
                }

                setHeaderText(headlineText)
                setBodyText(bodyText)
            }
            true
        }

        // The lambda only ever yields true, so any other result from ifAllNotNull, including null,
        // hides the headline.
        binding.headline.visibility = if (isHeaderShown == true) View.VISIBLE else View.GONE
    }
}
