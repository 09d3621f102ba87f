/*
 * Wraps one FareSelectionFragment and exposes its context, the fragment itself as
 * FragmentCallbacks, and its parent as SelvoDorController. The other getters return their argument
 * unchanged, typed as its interface.
 */
package app.fragment

import apptentive.ApptentiveTracking
import apptentive.ApptentiveTrackingImpl
import fareselection.FragmentCallbacks
import fares.FareSelectionFragment
import app.selectticket.SelectTicketAnalytics
import app.selectticket.SelectTicketAnalyticsTracker
import selvodor.SelvoDorController
import selvodor.ui.PresentationSink
import selvodor.ui.ServiceSelectionView

class FragmentDependencies(
    private val mFragment: FareSelectionFragment
) {

    fun getContext() = mFragment.context

    /**
     * No new object is made, so callers share the instance passed in.
     */
    fun getSelectTicketAnalytics(
        selectTicketAnalytics: SelectTicketAnalytics
    ): SelectTicketAnalyticsTracker = selectTicketAnalytics

    fun getApptentiveTracking(
        apptentiveTracking: ApptentiveTrackingImpl
    ): ApptentiveTracking = apptentiveTracking

    /**
     * FareSelectionFragment must implement FragmentCallbacks for this to compile.
     */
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
