/*
 * Supplies the select-service screen's collaborators, all tied to the one SelectServiceFragment
 * passed to the constructor. Each method either builds a new object, such as the service state or
 * the ServiceAdapter, or hands back the implementation it receives typed as its interface. The
 * context and parent lookups read the fragment each time they are called, so their results depend
 * on whether the fragment is attached and on which fragment hosts it at that moment.
 */
package selvodor.di

import flavour.FlavourProvider
import providers.ResourceProvider

import android.content.Context

import app.journey.SelectServiceFragment
import selectservice.SelectServicePresenter
import app.journey.SelvoDorPresenter

import apptentive.ApptentiveTracking
import apptentive.ApptentiveTrackingImpl

import com.selridex.app.model.selvodor.SelvoDor

import config.ConfigManager

import app.di.notices.NoticeStore

import controller.TicketSelectionController

import ticket.selection.delegate.DelegateDataProvider

import servicelist.ServiceAdapter

import tracking.SelectServiceAnalytics
import tracking.SelectServiceAnalyticsImpl
import tracking.SelectServiceAnalyticsProvider
import tracking.SelectServiceAnalyticsProviderImpl
import tracking.SelectServiceState
import tracking.SelectServiceStateImpl

class SelvoDorModule(private val mFragment: SelectServiceFragment) {

    /**
     * Builds a new SelectServiceStateImpl on every call, and the module keeps no reference to it,
     * so any sharing of one instance is left to the caller.
     */
    fun provideSelectServiceState(): SelectServiceState {
        return SelectServiceStateImpl()
    }

    /**
     * Null whenever the fragment is not attached to a host.
     */
    fun provideContext(): Context? {
        return this.mFragment.context
    }

    fun providePresenter(presenter: SelvoDorPresenter): SelectServicePresenter {
        return presenter
    }

    /**
     * Despite the method name, this builds a ServiceAdapter from the four inputs, which are passed
     * through in the same order.
     */
    fun provideFareCalculator(
            configManager: ConfigManager,
            cancelledManager: NoticeStore,
            flavourProvider: FlavourProvider,
            resourceProvider: ResourceProvider
    ): ServiceAdapter {
        return ServiceAdapter(configManager, cancelledManager, flavourProvider, resourceProvider)
    }

    fun provideSelectServiceAnalytics(selectServiceAnalytics: SelectServiceAnalyticsImpl): SelectServiceAnalytics {
        return selectServiceAnalytics
    }

    fun provideSelectServiceAnalyticsProvider(selectServiceAnalyticsProvider: SelectServiceAnalyticsProviderImpl): SelectServiceAnalyticsProvider {
        return selectServiceAnalyticsProvider
    }

    fun provideApptentiveTracking(apptentiveTracking: ApptentiveTrackingImpl): ApptentiveTracking {
        return apptentiveTracking
    }

    /**
     * The nullable cast gives null when the fragment has no parent, but throws ClassCastException
     * when a parent exists that does not implement TicketSelectionController.
     */
    fun provideParentCallback(): TicketSelectionController? {
        return mFragment.parentFragment as TicketSelectionController?
    }

    /**
     * The type argument is erased, so only DelegateDataProvider itself is checked here. A parent
     * that provides some other data type fails later, where a SelvoDor is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideParentListener(): DelegateDataProvider<SelvoDor>? {
        return mFragment.parentFragment as DelegateDataProvider<SelvoDor>?
    }
}
