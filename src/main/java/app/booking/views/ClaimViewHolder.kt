/*
 * Renders the delay-repay list item for a ClaimItem in one of three layouts, chosen by the claim's
 * action. bind sets the shared label first. showCreateClaim, showViewClaims or showAdrClaim then
 * fill the lines and the end icon and install the click handler. The two view layouts send clicks
 * to the listener with the ticket id and booking ref, and the create layout sends them to
 * refreshPrices. Any other action leaves the lines, icon and click listener as the previous bind
 * left them.
 */
package app.booking.views

import app.binding.DelayRepayItemBinding
import ui.holder.BaseViewHolder
import providers.ResourceProvider
import app.ticketdetails.ChangeJourneyItems
import app.ticketdetails.SelvoDorView
import app.util.BooleanUtils
import claims.model.ClaimAction
import com.selridex.designcomponents.listview.ListItemSmallView.ActionEnd
import com.firsthulltrains.R

class ClaimViewHolder(
        private val binding: DelayRepayItemBinding,
        private val listener: SelvoDorView,
        private val resourceProvider: ResourceProvider) : BaseViewHolder<ChangeJourneyItems.ClaimItem>(binding.root) {
    private fun showAdrClaim(data: ChangeJourneyItems.ClaimItem) {
        binding.delayRepayItem.let { listItem ->
            listItem.setActionEnd(ActionEnd.CHEVRON)
            listItem.setLine1Text(resourceProvider.getString(R.string.ticket_details_dr_view_claims_adr))
            listItem.setLine2Color(R.color.contentActionPrimary)
            listItem.setLine2Text(resourceProvider.getString(R.string.ticket_details_dr_action_submit))
            setViewClaimClick(data.claim.bookingRef, data.ticketId)
        }
    }

    private fun showViewClaims(data: ChangeJourneyItems.ClaimItem) {
        binding.delayRepayItem.let { listItem ->
            listItem.setActionEnd(ActionEnd.CHEVRON)
            listItem.setLine1Text(claimLabel(data.itsoNumber))
            setViewClaimClick(data.claim.bookingRef, data.ticketId)
        }
    }

    private fun showCreateClaim(data: ChangeJourneyItems.ClaimItem) {
        binding.delayRepayItem.let { listItem ->
            listItem.setLine1Text(resourceProvider.getString(R.string.ticket_details_dr_create_claim))
            // A chevron when the claim can open inside the app, and an external-link icon
            // otherwise. The click action is the same either way.
            if (data.canOpenInternal) {
                listItem.setActionEnd(ActionEnd.CHEVRON)
            } else {
                listItem.setActionEnd(ActionEnd.EXTERNAL_LINK)
            }
            setCreateClaimClick()
        }
    }

    /**
     * A non-empty number such as "123" is formatted into the itso view-claims label. Null or empty
     * gives the plain view-claims label.
     */
    private fun claimLabel(itsoNumber: String?): String? {
        val input = if (BooleanUtils.isTrue(itsoNumber?.isNotEmpty())) {
            itsoNumber
        } else {
            null
        }
        return input?.let { resourceProvider.getFormattedString(R.string.ticket_details_dr_view_claims_itso, it) }
                ?: resourceProvider.getString(R.string.ticket_details_dr_view_claims)
    }

    private fun setCreateClaimClick() {
        binding.delayRepayItem.setClickListener { listener.refreshPrices() }
    }

    private fun setViewClaimClick(bookingRef: String, ticketId: String) {
        // Arguments reach showErrorDialog as ticketId then bookingRef, the reverse of this
        // method's parameter order.
        binding.delayRepayItem.setClickListener { listener.showErrorDialog(ticketId, bookingRef) }
    }

    override fun bind(data: ChangeJourneyItems.ClaimItem) {
        binding.delayRepayItem.setLabelText(resourceProvider.getString(R.string.ticket_details_dr_label))
        when (data.claim.action) {
            ClaimAction.CREATE_CLAIM -> {
                showCreateClaim(data)
            }
            ClaimAction.VIEW_CLAIMS -> {
                showViewClaims(data)
            }
            ClaimAction.VIEW_CLAIMS_ADR -> {
                showAdrClaim(data)
            }
            else -> {
            }
        }
    }
}
