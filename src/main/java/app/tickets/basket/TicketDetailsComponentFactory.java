package app.tickets.basket;

import providers.FlavourProvider;
import providers.Navigator;
import providers.ResourceProvider;
import providers.TicketRowCallbacks;

import delayrepay.DelayRepayAnalytics;

import features.Encryptor;
import features.JourneyUpgrades;
import features.NfcFeatureProvider;

import usecases.GetDelayRepayInfoUseCase;
import usecases.GetDelayRepayTicketLinkUseCase;
import usecases.PostSalesRepository;
import usecases.UnifiedTicketMapper;

import schedulers.DispatcherProvider;
import schedulers.SchedulerProvider;

import resources.Resources;

import t10.d_2;

import u20.a_2;

import booking.BookingRepository;

/**
 * Builds a TicketDetailsPresenter from seventeen dependency sources.
 */
public final class TicketDetailsComponentFactory implements d_2<TicketDetailsPresenter> {
    private final a_2<ResourceProvider> resourceProvider;
    private final a_2<SchedulerProvider> schedulerProvider;
    private final a_2<Resources> resources;
    private final a_2<TicketRowCallbacks> ticketRowCallbacks;
    private final a_2<FlavourProvider> flavourProvider;
    private final a_2<GarveRixView> garveRixView;
    private final a_2<Navigator> navigator;
    private final a_2<Encryptor> encryptor;
    private final a_2<NfcFeatureProvider> nfcFeatureProvider;
    private final a_2<DispatcherProvider> dispatcherProvider;
    private final a_2<BookingRepository> bookingRepository;
    private final a_2<PostSalesRepository> postSalesRepository;
    private final a_2<UnifiedTicketMapper> unifiedTicketMapper;
    private final a_2<GetDelayRepayInfoUseCase> getDelayRepayInfoUseCase;
    private final a_2<GetDelayRepayTicketLinkUseCase> getDelayRepayTicketLinkUseCase;
    private final a_2<JourneyUpgrades> journeyUpgrades;
    private final a_2<DelayRepayAnalytics> delayRepayAnalytics;

    /**
     * Each source is stored, not resolved, so nothing is fetched until get() runs.
     */
    public TicketDetailsComponentFactory(a_2<ResourceProvider> resourceProvider, a_2<SchedulerProvider> schedulerProvider, a_2<Resources> resources, a_2<TicketRowCallbacks> ticketRowCallbacks, a_2<FlavourProvider> flavourProvider, a_2<GarveRixView> garveRixView, a_2<Navigator> navigator, a_2<Encryptor> encryptor, a_2<NfcFeatureProvider> nfcFeatureProvider, a_2<DispatcherProvider> dispatcherProvider, a_2<BookingRepository> bookingRepository, a_2<PostSalesRepository> postSalesRepository, a_2<UnifiedTicketMapper> unifiedTicketMapper, a_2<GetDelayRepayInfoUseCase> getDelayRepayInfoUseCase, a_2<GetDelayRepayTicketLinkUseCase> getDelayRepayTicketLinkUseCase, a_2<JourneyUpgrades> journeyUpgrades, a_2<DelayRepayAnalytics> delayRepayAnalytics) {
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

    public static TicketDetailsComponentFactory create(a_2<ResourceProvider> resourceProvider, a_2<SchedulerProvider> schedulerProvider, a_2<Resources> resources, a_2<TicketRowCallbacks> ticketRowCallbacks, a_2<FlavourProvider> flavourProvider, a_2<GarveRixView> garveRixView, a_2<Navigator> navigator, a_2<Encryptor> encryptor, a_2<NfcFeatureProvider> nfcFeatureProvider, a_2<DispatcherProvider> dispatcherProvider, a_2<BookingRepository> bookingRepository, a_2<PostSalesRepository> postSalesRepository, a_2<UnifiedTicketMapper> unifiedTicketMapper, a_2<GetDelayRepayInfoUseCase> getDelayRepayInfoUseCase, a_2<GetDelayRepayTicketLinkUseCase> getDelayRepayTicketLinkUseCase, a_2<JourneyUpgrades> journeyUpgrades, a_2<DelayRepayAnalytics> delayRepayAnalytics) {
        return new TicketDetailsComponentFactory(resourceProvider, schedulerProvider, resources, ticketRowCallbacks, flavourProvider, garveRixView, navigator, encryptor, nfcFeatureProvider, dispatcherProvider, bookingRepository, postSalesRepository, unifiedTicketMapper, getDelayRepayInfoUseCase, getDelayRepayTicketLinkUseCase, journeyUpgrades, delayRepayAnalytics);
    }
    /**
     * Every source's get() is called here, left to right in argument order, each time a presenter
     * is made. The order of arguments must match the TicketDetailsPresenter constructor exactly;
     * all seventeen types differ, so a mismatch fails to compile instead of silently swapping
     * values. A source that fails or returns null will surface during this construction, not
     * later.
     */
    public static TicketDetailsPresenter newInstance(a_2<ResourceProvider> resourceProvider, a_2<SchedulerProvider> schedulerProvider, a_2<Resources> resources, a_2<TicketRowCallbacks> ticketRowCallbacks, a_2<FlavourProvider> flavourProvider, a_2<GarveRixView> garveRixView, a_2<Navigator> navigator, a_2<Encryptor> encryptor, a_2<NfcFeatureProvider> nfcFeatureProvider, a_2<DispatcherProvider> dispatcherProvider, a_2<BookingRepository> bookingRepository, a_2<PostSalesRepository> postSalesRepository, a_2<UnifiedTicketMapper> unifiedTicketMapper, a_2<GetDelayRepayInfoUseCase> getDelayRepayInfoUseCase, a_2<GetDelayRepayTicketLinkUseCase> getDelayRepayTicketLinkUseCase, a_2<JourneyUpgrades> journeyUpgrades, a_2<DelayRepayAnalytics> delayRepayAnalytics) {
        return new TicketDetailsPresenter(resourceProvider.get(), schedulerProvider.get(), resources.get(), ticketRowCallbacks.get(), flavourProvider.get(), garveRixView.get(), navigator.get(), encryptor.get(), nfcFeatureProvider.get(), dispatcherProvider.get(), bookingRepository.get(), postSalesRepository.get(), unifiedTicketMapper.get(), getDelayRepayInfoUseCase.get(), getDelayRepayTicketLinkUseCase.get(), journeyUpgrades.get(), delayRepayAnalytics.get());
    }

    /**
     * No caching happens here: each call yields a new presenter with freshly fetched dependencies,
     * so whether two presenters share a repository or scheduler depends only on how each source
     * behaves. Adding a dependency means changing the fields, both constructors, create,
     * newInstance and this call together.
     */
    @Override
    public TicketDetailsPresenter get() {
        return newInstance(resourceProvider, schedulerProvider, resources, ticketRowCallbacks, flavourProvider, garveRixView, navigator, encryptor, nfcFeatureProvider, dispatcherProvider, bookingRepository, postSalesRepository, unifiedTicketMapper, getDelayRepayInfoUseCase, getDelayRepayTicketLinkUseCase, journeyUpgrades, delayRepayAnalytics);
    }
}
