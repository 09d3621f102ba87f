/*
 * Shows a NectarData's points as the label of the nectarPoints view, next to the nectar_logo
 * drawable.
 */
package app.booking.views

import androidx.core.content.res.ResourcesCompat
import app.binding.NectarPointsBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ReviewOrderData
import com.firsthulltrains.R

class LabelLogoViewHolder(private val binding: NectarPointsBinding) :
    BaseViewHolder<ReviewOrderData.NectarData>(binding.root) {
    override fun bind(data: ReviewOrderData.NectarData) {
        binding.nectarPoints.setLabelText(data.points)
        // The drawable is loaded with a null theme, so it is resolved without the activity's theme
        // attributes.
        binding.nectarPoints.setLogo(
            ResourcesCompat.getDrawable(itemView.resources,
                                        R.drawable.nectar_logo,
                                        null),
                                        true)
    }
}
