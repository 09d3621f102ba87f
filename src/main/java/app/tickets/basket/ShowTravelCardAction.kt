/*
 * Callback that only tells the review-order view to show content.
 */
package app.tickets.basket

import app.reviewyourorder.ReviewYourOrderPresenterView

class ShowTravelCardAction(private val view: ReviewYourOrderPresenterView) : () -> Unit {

    override fun invoke() {
        view.showContent()
    }
}
