package app.fragment

import apptentive.ApptentiveTracking as ApptentiveTracker
import apptentive.ApptentiveTrackingImpl as ApptentiveTracking
import fareselection.FragmentCallbacks
import fares.FareSelectionFragment as ScreenFragment
import app.selectticket.SelectTicketAnalytics
import app.selectticket.SelectTicketAnalyticsTracker
import selvodor.SelvoDorController
import selvodor.ui.PresentationSink
import selvodor.ui.ServiceSelectionView

class FragmentDependencies(
    private val mFragment: ScreenFragment
) {

    fun getContext() = mFragment.context

    /**
     * Returns the same instance, narrowed to its interface type.
     */
    fun getSelectTicketAnalytics(
        selectTicketAnalytics: SelectTicketAnalytics
    ): SelectTicketAnalyticsTracker = selectTicketAnalytics

    fun getApptentiveTracking(
        apptentiveTracking: ApptentiveTracking
    ): ApptentiveTracker = apptentiveTracking

    fun getFragment(): FragmentCallbacks = mFragment

    fun getPresentation(
        presentation: ServiceSelectionView
    ): PresentationSink = presentation

    /**
     * Null when there is no parent fragment; a parent that does not implement
     * SelvoDorController throws ClassCastException instead of giving null.
     */
    fun getParentCallbacks(): SelvoDorController? =
        mFragment.parentFragment as SelvoDorController?
}
