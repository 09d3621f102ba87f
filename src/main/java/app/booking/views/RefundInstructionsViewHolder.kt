/*
 * Shows refund instructions as Compose content inside a view-based list row. Each bind gives the
 * ComposeView a padded column of two full-width body texts: the refund destination text and the
 * refund contact text. A default gutter separates them, and each text takes its own annotation
 * styles from the item.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import bodytext.Body
import app.binding.RefundInstructionsBinding
import theme.AppTheme
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.SelvoDorView

class RefundInstructionsViewHolder(
    private val binding: RefundInstructionsBinding,
    private var listener: SelvoDorView
) : BaseViewHolder<ReviewOrderData.RefundInstructionsData>(binding.root) {

    override fun bind(data: ReviewOrderData.RefundInstructionsData) {
        with(binding) {
            // setContent replaces any composition from an earlier bind, so a reused holder shows
            // only the current item's texts.
            composeView.setContent {
                Column(modifier = Modifier
                    .padding(AppTheme.dimens.baseHorizontalPadding)
                ) {

                    // annotationStrings carries the item's span styles for parts of the text; both
                    // texts share the subHeader style in the regular text colour.
                    Body(
                        modifier = Modifier.fillMaxWidth(),
                        text = data.refundToText,
                        textStyle = AppTheme.typography.subHeader.copy(color = AppTheme.colors.regularText),
                        annotationStrings = data.refundToSpanStyles
                    )

                    Spacer(Modifier.height(AppTheme.dimens.gutterDefault))

                    Body(
                        modifier = Modifier.fillMaxWidth(),
                        text = data.refundContactText,
                        textStyle = AppTheme.typography.subHeader.copy(color = AppTheme.colors.regularText),
                        annotationStrings = data.refundContactSpanStyles
                    )
                }
            }
        }
    }
}
