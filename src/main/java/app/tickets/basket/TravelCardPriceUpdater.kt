/*
 * Three-argument callback that writes a travelcard extra's title, description and click action
 * into Ref holders shared with its creator, who reads them after invoking it.
 */
package app.tickets.basket

import app.reviewyourorder.ReviewYourOrderPresenterView
import com.firsthulltrains.R
import kotlin.jvm.internal.Ref

class TravelCardPriceUpdater(
    private val titleRef: Ref.ObjectRef<String?>,
    private val builder: ReviewOrderBuilder,
    private val descriptionRef: Ref.ObjectRef<String?>,
    private val actionRef: Ref.ObjectRef<(() -> Unit)?>,
    private val view: ReviewYourOrderPresenterView?
) : (String, Int, String) -> Unit {

    // Fills the travelcard extra's title, description and click action
    override fun invoke(formattedCost: String, i: Int, travelCardDescription: String) {
        titleRef.element = builder.resources.getFormattedString(
            R.string.ticket_basket_extra_title_london_travelcards_value, formattedCost
        )
        // The count goes in as text, so 2 becomes "2", followed by the travelcard description.
        descriptionRef.element = builder.resources.getFormattedString(
            R.string.ticket_basket_extra_description_travelcards, i.toString(), travelCardDescription
        )
        // With no view the action is null, so the extra gets no click handler; otherwise tapping
        // it shows the view's content.
        actionRef.element = view?.let { ShowTravelCardAction(it) }
    }
}
