/*
 * Builds text with the item's title in bold, followed by its description, and shows it together
 * with the action text; a tap on the view sends the item's URL to the listener's showUrl.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.binding.LinkableTextBinding
import app.ticketdetails.ReviewOrderItem
import app.ticketdetails.SelvoDorView

class LinkableTextViewHolder(
    private val binding: LinkableTextBinding,
    private var listener: SelvoDorView
) : BaseViewHolder<ReviewOrderItem.RefundInstructionsData>(binding.root) {

    override fun bind(data: ReviewOrderItem.RefundInstructionsData) {
        with(binding.linkableTextView) {
            val spannableString = SpannableStringBuilder()
            val bold = StyleSpan(Typeface.BOLD)
            spannableString.apply {
                // index marks where the title starts, which is zero because the builder is new;
                // INCLUSIVE_EXCLUSIVE keeps the description appended afterwards from taking the
                // bold style.
                var index = length
                append(data.title)
                setSpan(bold, index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.append(data.description)

            setMainText(spannableString)
            setOnClickListener {
                listener.showUrl(data.url)
            }
            setActionText(data.actionText)
        }
    }
}
