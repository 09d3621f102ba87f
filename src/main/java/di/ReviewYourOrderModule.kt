package di

import app.reviewyourorder.ReviewYourOrderPresenterView

/**
 * The review-your-order screen's module: it hands the screen itself to whatever needs its view.
 */
class ReviewYourOrderModule(private val view: ReviewYourOrderPresenterView) {

    fun provideView(): ReviewYourOrderPresenterView = view
}
