/*
 * No-argument callback that only tells the review-order view to show loading.
 */
package app.tickets.basket

import app.reviewyourorder.ReviewYourOrderPresenterView

class ClearBasketAction(private val view: ReviewYourOrderPresenterView) : () -> Unit {

    override fun invoke() {
        view.showLoading()
    }
}
