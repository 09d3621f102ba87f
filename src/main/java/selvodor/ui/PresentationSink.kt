package selvodor.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.provider.model.FareClassType

/**
 * The fare choice screen's view (ServiceSelectionView): the header with stations, dates and
 * passengers, the class choice, the fare list or its empty state, the one-time guide and the
 * progress overlay. The screen calls onViewCreated before anything else.
 */
interface PresentationSink {
    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun onPause()

    fun setupClickListeners()

    fun showDirections(origin: String?, destination: String?, isReturn: Boolean)

    fun showOutwardDate(outwardDate: String)

    fun showReturnDate(date: String?)

    fun showPassengerCount(adults: Int, children: Int, extraTravelcards: Int)

    fun showEmptyState(
            titleTop: String?,
            titleBottom: String?,
            subtitle: String?,
            buttonText: String,
            image: Drawable?,
            extraInfo1: String?,
            extraInfo2: String?,
            extraInfo3: String?
    )

    fun showTicketList(
            isStandardClass: Boolean,
            isByRail: Boolean,
            selectedClassType: FareClassType,
            isReturn: Boolean,
            newAvoidFees: Double?,
            upgradeText: String?,
            advanceFareType: String?,
            doubleSingleFare: DoubleSingleFare?,
            singleFares: List<Fare>?,
            hasFaresWithFee: Boolean
    )

    fun showGuideIfNeeded(activity: FragmentActivity, isStandardClass: Boolean, selectedClassType: FareClassType)

    /** Selects the class as a tap on its choice would. */
    fun selectFareClass(fareClassType: FareClassType)

    fun setProgressVisible(visible: Boolean)
}
