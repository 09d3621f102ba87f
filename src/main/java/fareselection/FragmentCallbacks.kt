package fareselection

import app.selvodor.callback.FareSelectionCallbacks

/**
 * What the fare choice view (ServiceSelectionView) tells its screen: the fare rows' selections
 * and the taps on the class choice (standard, standard premium, first) and on the empty state's
 * button.
 */
interface FragmentCallbacks : FareSelectionCallbacks {
    fun onStandardClassClicked()

    fun onStandardPremiumClicked()

    fun onFirstClassClicked()

    fun onEmptyStateButtonClicked()
}
