/*
 * Builds the terms-and-conditions block: a body of joined terms whose URL links are drawn bold, a
 * header, a title, a link line and a line with a bold tail. The trailing part of the link line
 * calls the listener's showPromoError, and an arrow expands or collapses the content. The link
 * colour is resolved once from the theme in init and reused on every bind. The item's terms list
 * must hold at least one entry, because bind overwrites the first one.
 */
package app.booking.views

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.binding.TermsAndConditionsBinding
import logging.Logger2
import ui.holder.BaseViewHolder
import app.utils.ThemeAttrs
import app.ticketdetails.ReviewOrderItem
import app.ticketdetails.SelvoDorView
import app.util.joinTerms
import com.firsthulltrains.R

class TermsAndConditionsViewHolder(private val binding: TermsAndConditionsBinding,
                                   var listener: SelvoDorView) :
    BaseViewHolder<ReviewOrderItem.TermsAndConditionsItem>(binding.root) {

    private val linkColor: Int

    init {
        val resources = itemView.context.resources
        // Resolved through the theme attribute contentActionPrimary, so links follow the current
        // theme's action colour.
        linkColor = resources.getColor(
            ThemeAttrs.getResourceId(itemView.context, R.attr.contentActionPrimary),
            itemView.context.theme
        )
    }

    /**
     * Replaces each URLSpan in the view's text with a BoldUrlSpan over the same range and with the
     * same url. This needs the text to be a SpannableString. Any exception is only logged, and the
     * links then stay as they were.
     */
    private fun boldLinks(view: TextView) {
        try {
            val text = view.text
            val spannable = text as SpannableString
            val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in urls) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                spannable.setSpan(BoldUrlSpan(span.url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            Logger2.log("failed to make link bold $e")
        }
    }

    /**
     * The first term is replaced in place with the plain text of termsHtml, tags stripped by
     * Html.fromHtml. This changes the item's own list, and the joined body starts with that text.
     */
    override fun bind(data: ReviewOrderItem.TermsAndConditionsItem) {

        (data.terms as MutableList<String>)[0] =
            Html.fromHtml(data.termsHtml, Html.FROM_HTML_MODE_LEGACY).toString()

        Logger2.log("%s%s", "TermsAndConditionsViewHolder", data.terms.toString())
        Logger2.log("%s%s", "TermsAndConditionsViewHolder", data.termsHtml)

        binding.termsContent.text = data.terms.joinTerms()
        // Must run after the text is assigned, because boldLinks reads the spans from the view's
        // current text.
        boldLinks(binding.termsContent)
        binding.termsContent.setLinkTextColor(linkColor)

        binding.header.text = data.header
        binding.title.text = data.title

        val linkFullClickable = SpannableString(data.linkFullText)
        // The clickable bold range runs from the first occurrence of linkText to the end of
        // linkFullText. For example, full "Read our terms" with link "terms" gives indices 9 to
        // 14, so only "terms" is clickable.
        linkFullClickable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.showPromoError(data.linkText)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        },
            linkFullClickable.indexOf(data.linkText),
            linkFullClickable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.linkView.text = linkFullClickable

        binding.linkView.setLinkTextColor(linkColor)
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
        binding.linkView.movementMethod = LinkMovementMethod.getInstance()
        val boldFullClickable = SpannableString(data.boldFull)
        // Same range rule as the link line: bold runs from the first occurrence of boldText to the
        // end of boldFull.
        boldFullClickable.setSpan(
            StyleSpan(Typeface.BOLD),
            boldFullClickable.indexOf(data.boldText),
            boldFullClickable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.boldView.text = boldFullClickable
        binding.boldView.setLinkTextColor(linkColor)


        binding.arrow.setOnClickListener {
            // Chooses based on the content's current visibility and swaps the arrow icon to match,
            // down when collapsed and up when expanded.
            if (binding.content.visibility == View.GONE) {
                binding.content.visibility = View.VISIBLE
                binding.arrow.setImageResource(R.drawable.ic_arrow_up_16dp)
            } else {
                binding.content.visibility = View.GONE
                binding.arrow.setImageResource(R.drawable.ic_arrow_down_16dp)
            }
        }
    }
}
