/*
 * Callback that only tells the review-order view to show retry.
 */
package app.tickets.basket

import app.reviewyourorder.ReviewYourOrderPresenterView

class ShowLoginAction(private val view: ReviewYourOrderPresenterView) : () -> Unit {

    override fun invoke() {
        view.showRetryButton()
    }
}
