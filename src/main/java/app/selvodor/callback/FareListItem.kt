package app.selvodor.callback

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare

/**
 * The rows of the fare list (FareAdapter), in the order ServiceSelectionView builds them.
 */
sealed class FareListItem {

    /** The Standard Premium upsell: title, description and the price it costs on top. */
    class StdPremiumBanner(
            @DrawableRes val backgroundResId: Int,
            @StringRes val titleResId: Int,
            @StringRes val descriptionResId: Int,
            val amountText: CharSequence,
            val callback: FareSelectionCallbacks
    ) : FareListItem()

    /** A gap between rows. */
    class Spacer : FareListItem()

    /** A warning line, e.g. that some fares carry a fee. */
    class WarningItem(@StringRes val textResId: Int) : FareListItem()

    /**
     * One fare to choose: a single [fare] or a [doubleSingle] (two singles priced as a return).
     * [addHeader] puts the list's heading above it; [showLoading] shows progress on the row once
     * it is chosen; [advanceFareType] is the advance fare's label, null for other fares;
     * [unavailableFare] greys the row out and refuses taps.
     */
    class FareItem(
            val addHeader: Boolean,
            val hasStandardPremium: Boolean,
            val showLoading: Boolean,
            val callback: FareSelectionCallbacks,
            val fare: Fare? = null,
            val doubleSingle: DoubleSingleFare? = null,
            val upgradeText: String? = null,
            val advanceFareType: String? = null,
            val unavailableFare: Boolean = false
    ) : FareListItem()

    /** On a return: go on with the chosen fare, or clear the choice. */
    class ChoiceItem(val callback: FareSelectionCallbacks) : FareListItem()

    /** The note under the fares. */
    class Footer : FareListItem()
}
