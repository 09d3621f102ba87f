/*
 * Shows the reference card only when the item carries a non-empty reference.
 */
package app.booking.views

import android.view.View
import app.binding.CollectionReferenceBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ChangeJourneyItems

class ReferenceViewHolder(private val binding: CollectionReferenceBinding) :
    BaseViewHolder<ChangeJourneyItems.ReferenceItem>(binding.root) {

    override fun bind(data: ChangeJourneyItems.ReferenceItem) {
        val referenceCard = binding.referenceCard
        val reference = data.reference
        // Only a non-empty value such as "AB12" is written to the card and shown. Null or empty
        // hides the card without touching its earlier text.
        val show = if (reference != null && reference.isNotEmpty()) {
            referenceCard.setReference(reference)
            true
        } else {
            false
        }
        referenceCard.visibility = if (show) View.VISIBLE else View.GONE
    }
}
