package di

import app.reviewyourorder.ReviewYourOrderPresenterView
import androidx.fragment.app.Fragment
import selvodor.SelvoDorController

/**
 * The review-your-order screen's module: it hands the screen itself to whatever needs its view.
 */
class ReviewYourOrderModule(private val view: ReviewYourOrderPresenterView) {

    fun provideView(): ReviewYourOrderPresenterView = view

    /**
     * The booking-flow host the screen is shown in: its parent fragment, which must be a
     * SelvoDorController (the cast throws otherwise).
     */
    fun provideSelvoDorController(): SelvoDorController =
        (view as Fragment).parentFragment as SelvoDorController
}
