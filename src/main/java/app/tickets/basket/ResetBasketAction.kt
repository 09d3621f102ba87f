/*
 * Callback that only tells the review-order view to show success.
 */
package app.tickets.basket

import app.reviewyourorder.ReviewYourOrderPresenterView

class ResetBasketAction(private val view: ReviewYourOrderPresenterView) : () -> Unit {

    override fun invoke() {
        view.showSuccess()
    }
}
