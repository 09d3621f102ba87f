/*
 * Callback that only asks the review-order view to dismiss.
 */
package app.tickets.basket

import app.reviewyourorder.ReviewYourOrderPresenterView

class RemoveItemAction(private val view: ReviewYourOrderPresenterView) : () -> Unit {

    override fun invoke() {
        view.dismiss()
    }
}
