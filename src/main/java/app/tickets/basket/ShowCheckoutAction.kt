/*
 * Callback that only tells the review-order view to show finished.
 */
package app.tickets.basket

import app.reviewyourorder.ReviewYourOrderPresenterView

class ShowCheckoutAction(private val view: ReviewYourOrderPresenterView) : () -> Unit {

    override fun invoke() {
        view.showFinished()
    }
}
