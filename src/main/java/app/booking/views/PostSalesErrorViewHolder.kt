/*
 * Binds a post-sales error card: a title, a description with the item's label highlighted, and an
 * optional secondary description that opens a link. Tapping the container always dispatches the
 * item's action to the listener. The path bind takes decides where the ripple foreground goes:
 * resetErrorViews puts it on both description views, and showContainerError puts it on the
 * container only.
 */
package app.booking.views

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import ui.holder.BaseViewHolder
import app.binding.PostSalesErrorBinding
import app.ticketdetails.ChangeJourneyItems
import app.ticketdetails.SelvoDorView
import helpers.ErrorContentHelper
import app.utils.ThemeAttrs
import com.firsthulltrains.R

class PostSalesErrorViewHolder(
    private val binding: PostSalesErrorBinding,
    val listener: SelvoDorView
) : BaseViewHolder<ChangeJourneyItems.PostSalesErrorItem>(binding.root) {
    /**
     * Resolved once per holder from the contentActionPrimary theme attribute and reused by every
     * highlight span.
     */
    private val textColor = itemView.context.resources.getColor(
        ThemeAttrs.getResourceId(itemView.context, R.attr.contentActionPrimary),
        itemView.context.theme
    )

    @Suppress("MaximumLineLength")
    override fun bind(data: ChangeJourneyItems.PostSalesErrorItem) {
        with(binding) {
            postSalesErrorTitle.text = data.title
            postSalesErrorDescription.text = createHighlightedText(data.description, data.label)

            // Set on every bind, so a recycled view always carries the current item's action
            // rather than a previous one.
            postSalesErrorContainer.setOnClickListener {
                when (val errorAction = data.action) {
                    is ChangeJourneyItems.ErrorAction.OpenUrlAction -> listener.openWebUrl(errorAction.url)
                    is ChangeJourneyItems.ErrorAction.ContactAction -> listener.showTermsAccepted()
                }
            }
            // The block gets the item's text, link text and URL; if safeLet returns null, the else
            // path hides the secondary description and moves the ripple to the container instead.
            if (ErrorContentHelper.safeLet(data.text, data.linkText, data.linkUrl) { description, label, url ->
                    resetErrorViews()
                    // Visibility is set back here because a recycled holder may have hidden this
                    // view on an earlier bind.
                    postSalesErrorSecondaryDescription.visibility = View.VISIBLE
                    postSalesErrorSecondaryDescription.text = createHighlightedText(description, label)
                    postSalesErrorSecondaryDescription.setOnClickListener {
                        listener.openWebUrl(url)
                    }
                } == null) {
                showContainerError()
                postSalesErrorSecondaryDescription.visibility = View.GONE
            }
        }
    }

    private fun applyRipple(view: View) {
        val outValue = TypedValue()
        view.context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
        view.foreground = ContextCompat.getDrawable(view.context, outValue.resourceId)
    }

    private fun applyHighlight(text: SpannableString, start: Int, end: Int) {
        text.setSpan(ForegroundColorSpan(textColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    /**
     * Only the first occurrence is styled: for source "Call us now" and match "us", start is 5 and
     * end is 7; an absent match leaves the text unstyled.
     */
    private fun highlightMatch(text: SpannableString, sourceText: String, matchText: String) {
        val start = sourceText.indexOf(matchText)
        if (start < 0) return
        val end = start + matchText.length
        applyHighlight(text, start, end)
    }

    private fun createHighlightedText(sourceText: String, matchText: String): SpannableString {
        val text = SpannableString(sourceText)
        highlightMatch(text, sourceText, matchText)
        return text
    }

    private fun resetErrorViews() {
        with(binding) {
            postSalesErrorContainer.foreground = null
            applyRipple(postSalesErrorDescription)
            applyRipple(postSalesErrorSecondaryDescription)
        }
    }

    private fun showContainerError() {
        with(binding) {
            applyRipple(postSalesErrorContainer)
            postSalesErrorDescription.foreground = null
            postSalesErrorSecondaryDescription.foreground = null
        }
    }
}
