/*
 * Callback that only tells the review-order view to hide the basket.
 */
package app.tickets.basket

import app.reviewyourorder.ReviewYourOrderPresenterView

class ShowDetailsAction(private val view: ReviewYourOrderPresenterView) : () -> Unit {

    override fun invoke() {
        view.hideBasket()
    }
}
