/*
 * Builds a TicketDetailsPresenter for Dagger from seventeen dependencies, each held as a
 * javax.inject.Provider. create and the constructor only store the providers, and nothing is
 * resolved until get() passes them all to newInstance. newInstance calls get() on every provider
 * and passes the results by position to the TicketDetailsPresenter constructor. A new presenter is
 * therefore built on each call. All seventeen parameter types differ, so an order mismatch between
 * these lists and the presenter constructor fails to compile rather than routing a dependency to
 * the wrong argument.
 */
package app.tickets.basket;

import flavour.FlavourProvider;
import app.common.navigation.Navigator;
import providers.ResourceProvider;
import flavour.TicketRowCallbacks;

import app.analytics.delayrepay.DelayRepayAnalytics;

import features.Encryptor;
import features.JourneyUpgrades;
import features.NfcFeatureProvider;

import usecases.GetDelayRepayInfoUseCase;
import usecases.GetDelayRepayTicketLinkUseCase;
import usecases.PostSalesRepository;
import usecases.UnifiedTicketMapper;

import schedulers.DispatcherProvider;
import mt.SchedulerProvider;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import booking.BookingRepository;

public final class TicketDetailsComponentFactory implements Factory<TicketDetailsPresenter> {
    /**
     * Each field stays unresolved until get(). Holding Providers rather than instances lets the
     * bound Provider decide, on every build, whether a value is fresh or shared.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<Resources> resources;
    private final Provider<TicketRowCallbacks> ticketRowCallbacks;
    private final Provider<FlavourProvider> flavourProvider;
    /**
     * Supplies the option-display view that the presenter receives as its sixth constructor
     * argument.
     */
    private final Provider<GarveRixView> garveRixView;
    private final Provider<Navigator> navigator;
    private final Provider<Encryptor> encryptor;
    private final Provider<NfcFeatureProvider> nfcFeatureProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<BookingRepository> bookingRepository;
    private final Provider<PostSalesRepository> postSalesRepository;
    private final Provider<UnifiedTicketMapper> unifiedTicketMapper;
    private final Provider<GetDelayRepayInfoUseCase> getDelayRepayInfoUseCase;
    private final Provider<GetDelayRepayTicketLinkUseCase> getDelayRepayTicketLinkUseCase;
    private final Provider<JourneyUpgrades> journeyUpgrades;
    private final Provider<DelayRepayAnalytics> delayRepayAnalytics;

    /**
     * Only stores the providers and calls none of them, so constructing the factory creates no
     * dependency.
     */
    public TicketDetailsComponentFactory(Provider<ResourceProvider> resourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<Resources> resources, Provider<TicketRowCallbacks> ticketRowCallbacks, Provider<FlavourProvider> flavourProvider, Provider<GarveRixView> garveRixView, Provider<Navigator> navigator, Provider<Encryptor> encryptor, Provider<NfcFeatureProvider> nfcFeatureProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<BookingRepository> bookingRepository, Provider<PostSalesRepository> postSalesRepository, Provider<UnifiedTicketMapper> unifiedTicketMapper, Provider<GetDelayRepayInfoUseCase> getDelayRepayInfoUseCase, Provider<GetDelayRepayTicketLinkUseCase> getDelayRepayTicketLinkUseCase, Provider<JourneyUpgrades> journeyUpgrades, Provider<DelayRepayAnalytics> delayRepayAnalytics) {
        this.resourceProvider = resourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.resources = resources;
        this.ticketRowCallbacks = ticketRowCallbacks;
        this.flavourProvider = flavourProvider;
        this.garveRixView = garveRixView;
        this.navigator = navigator;
        this.encryptor = encryptor;
        this.nfcFeatureProvider = nfcFeatureProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.bookingRepository = bookingRepository;
        this.postSalesRepository = postSalesRepository;
        this.unifiedTicketMapper = unifiedTicketMapper;
        this.getDelayRepayInfoUseCase = getDelayRepayInfoUseCase;
        this.getDelayRepayTicketLinkUseCase = getDelayRepayTicketLinkUseCase;
        this.journeyUpgrades = journeyUpgrades;
        this.delayRepayAnalytics = delayRepayAnalytics;
    }

    /**
     * Static entry point whose parameter order matches the constructor exactly. It returns a new
     * factory that still holds unresolved providers.
     */
    public static TicketDetailsComponentFactory create(Provider<ResourceProvider> resourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<Resources> resources, Provider<TicketRowCallbacks> ticketRowCallbacks, Provider<FlavourProvider> flavourProvider, Provider<GarveRixView> garveRixView, Provider<Navigator> navigator, Provider<Encryptor> encryptor, Provider<NfcFeatureProvider> nfcFeatureProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<BookingRepository> bookingRepository, Provider<PostSalesRepository> postSalesRepository, Provider<UnifiedTicketMapper> unifiedTicketMapper, Provider<GetDelayRepayInfoUseCase> getDelayRepayInfoUseCase, Provider<GetDelayRepayTicketLinkUseCase> getDelayRepayTicketLinkUseCase, Provider<JourneyUpgrades> journeyUpgrades, Provider<DelayRepayAnalytics> delayRepayAnalytics) {
        return new TicketDetailsComponentFactory(resourceProvider, schedulerProvider, resources, ticketRowCallbacks, flavourProvider, garveRixView, navigator, encryptor, nfcFeatureProvider, dispatcherProvider, bookingRepository, postSalesRepository, unifiedTicketMapper, getDelayRepayInfoUseCase, getDelayRepayTicketLinkUseCase, journeyUpgrades, delayRepayAnalytics);
    }
    /**
     * Takes Providers rather than resolved values, so get() can pass its fields straight through
     * without resolving anything itself.
     */
    public static TicketDetailsPresenter newInstance(Provider<ResourceProvider> resourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<Resources> resources, Provider<TicketRowCallbacks> ticketRowCallbacks, Provider<FlavourProvider> flavourProvider, Provider<GarveRixView> garveRixView, Provider<Navigator> navigator, Provider<Encryptor> encryptor, Provider<NfcFeatureProvider> nfcFeatureProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<BookingRepository> bookingRepository, Provider<PostSalesRepository> postSalesRepository, Provider<UnifiedTicketMapper> unifiedTicketMapper, Provider<GetDelayRepayInfoUseCase> getDelayRepayInfoUseCase, Provider<GetDelayRepayTicketLinkUseCase> getDelayRepayTicketLinkUseCase, Provider<JourneyUpgrades> journeyUpgrades, Provider<DelayRepayAnalytics> delayRepayAnalytics) {
        // Java evaluates these arguments left to right, so the providers are called in order from
        // resourceProvider to delayRepayAnalytics. If one get() throws, the later providers are
        // never called and no presenter is built.
        return new TicketDetailsPresenter(resourceProvider.get(), schedulerProvider.get(), resources.get(), ticketRowCallbacks.get(), flavourProvider.get(), garveRixView.get(), navigator.get(), encryptor.get(), nfcFeatureProvider.get(), dispatcherProvider.get(), bookingRepository.get(), postSalesRepository.get(), unifiedTicketMapper.get(), getDelayRepayInfoUseCase.get(), getDelayRepayTicketLinkUseCase.get(), journeyUpgrades.get(), delayRepayAnalytics.get());
    }

    @Override
    public TicketDetailsPresenter get() {
        // Nothing here caches the result, so two calls to get() yield two distinct
        // TicketDetailsPresenter instances.
        return newInstance(resourceProvider, schedulerProvider, resources, ticketRowCallbacks, flavourProvider, garveRixView, navigator, encryptor, nfcFeatureProvider, dispatcherProvider, bookingRepository, postSalesRepository, unifiedTicketMapper, getDelayRepayInfoUseCase, getDelayRepayTicketLinkUseCase, journeyUpgrades, delayRepayAnalytics);
    }
}
