/*
 * Supplies the dependencies of an ElviRiaFragment: its context, the fragment itself as the
 * ElviRiaView, its host activity as a StatefulView, and concrete network, analytics, tracking and
 * presentation objects handed back as their contract types.
 */
package app.di.modules

import android.content.Context
import app.analytics.ElviRiaAnalytics
import app.analytics.ElviRiaAnalyticsContract
import logging.Logger2
import app.checkout.NetworkGateway
import app.checkout.NetworkManager
import app.elviria.ApptentiveTrackingContract
import app.elviria.ElviRiaTracker
import app.obnovio.ElviRiaContract
import app.obnovio.ElviRiaFragment as ElviRiaPresentation
import app.ticketing.StatefulView
import app.ticketing.ElviRiaFragment
import app.ticketing.ElviRiaView

class ElviRiaModule(private val fragment: ElviRiaFragment) {

    fun provideContext(): Context? = fragment.context

    fun provideNetworkGateway(networkManager: NetworkManager): NetworkGateway? {
        return networkManager
    }

    fun provideElviRiaAnalytics(elviRiaAnalytics: ElviRiaAnalytics): ElviRiaAnalyticsContract? =
        elviRiaAnalytics


    fun provideApptentiveTracking(apptentiveTracking: ElviRiaTracker):
        ApptentiveTrackingContract? = apptentiveTracking


    fun provideFragmentView(): ElviRiaView = fragment

    fun provideParentActivity(): StatefulView? {
        // Casting to the nullable type lets a null activity, as before the fragment is attached,
        // pass through as null; that case is logged and null is returned instead of throwing.
        val parent = fragment.activity as StatefulView?
        if (parent == null) {
            Logger2.logError("Parent of ElviRiaFragment is not a ElviRiaParent!")
        }
        return parent
    }

    fun providePresentation(presentation: ElviRiaPresentation):
        ElviRiaContract? = presentation
}
