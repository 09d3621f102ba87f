package app.di3;

import com.selridex.app.App;


/**
 * The application component that App builds in onCreate and that screens reach through
 * App.getInstance().getAppComponent().
 */
public interface AppComponent {

    void inject(App app);

    ixratec.ItsoInjectionComponent plus(ixratec.ItsoInjectionModule module);

    /** The seat picker screen's subcomponent (SeatPickerFragment.initViews). */
    seatdi.SeatPickerComponent plus(seatdi.SeatPickerModule module);

    /** Injects the feature demo page. */
    demopagedi.DemoPageComponent plus(demopagedi.DemoPageModule module);

    /** Injects the ticket delivery container (it has no injected members). */
    app.di.modules.ElviRiaActivityComponent elviRiaActivityHolder(app.di.modules.ElviRiaActivityHolder holder);

    /** The ticket search form's subcomponent (TicketSearchFragment.initViews). */
    di.TicketSearchComponent plus(di.TicketSearchModule module);

    /** The review-your-order screen's subcomponent (ReviewYourOrderFragment.initViews). */
    di.ReviewYourOrderComponent plus(di.ReviewYourOrderModule module);

    /** Injects the saved payment cards screen. */
    app.paymentcards.PaymentCardsComponent plus(app.paymentcards.PaymentCardsModule module);

    /** Injects the ticket delivery screen (app.ticketing.ElviRiaFragment). */
    app.di.modules.ModuleInjector elviRiaInjector();

    /** Injects the season ticket type list (SeasonTypesActivity). */
    zalvara.SeasonTypesInjector seasonTypesInjector();

    /** The date/time picker's subcomponent (DateTimePickerFragment.injectDependencies). */
    app.datetimepicker.di.DateTimePickerComponent plus(app.datetimepicker.di.DateTimePickerModule module);

    /** The time picker dialog's subcomponent (TimePickerDialog.injectDependencies). */
    app.injection.TimePickerComponent plus(app.injection.TimePickerModule module);

    /** Injects the journey search's service list (SelectServiceFragment.initViews). */
    selvodor.di.SelvoDorComponent plus(selvodor.di.SelvoDorModule module);

    /** Injects the fare and class choice (fares.FareSelectionFragment.onCreate). */
    fares.FareSelectionComponent plus(app.fragment.FragmentDependencies module);

    /** Injects the bike space reservation screen. */
    app.di.providers.BikeReservationInjector plus(app.di.providers.BikeReservationModule module);

    /** Injects the seat reservation screen. */
    void inject(com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity activity);

    /** Injects the ticket details screen. */
    void inject(com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity activity);

    /** Injects the bus tickets screen (its tabs and the ticket shown). */
    tickets.bus.di.BusTicketDetailsMembersInjector busTicketDetailsInjector();

    app.di.core.FragmentComponent plus(app.di.core.FragmentModule module);

    /** The calling-points screen (PelvoNorFragment). */
    app.fragment.di.FragmentInjector plus(app.fragment.di.FragmentModule module);

    tabmodule.BottomBarHostComponent bottomBarHostComponent(tabmodule.BottomBarHostModule module);

    settingsinjection.SettingsComponent settingsModule(settingsinjection.SettingsModule module);

    uievents.UiEventListener uievents(di.AppModule module);

    /** The presenter of the railcard screens (injection.ActivityInjector). */
    app.util.GarvoRiaPresenter garvoRiaPresenter();

    /** The backend client the app's screens use (SettingsConfig over TransportApi). */
    app.api.transport.TicketBackendApi ticketBackendApi();

    /** Injects the My Account screens (MyAccountContainerActivity and the fragments it shows). */
    com.selridex.myaccount.MyAccountComponent myAccountComponent();

    /** Injects the railcard purchase screens (di.ActivityInjector). */
    di.PurchaseComponent purchaseComponent();

    /** Injects the service filter screen (SelectServiceFilterActivity.inject). */
    serviceselectionmodule.SelectServiceFilterActivityComponent selectServiceFilterActivityHolder(serviceselectionmodule.SelectServiceFilterActivityHolder holder);

    /** Injects the wallet screen (WorldlineWalletFragment, page 0 of the tickets tab). */
    di.WalletComponent walletComponent(di.WalletModule module);

    /** Makes the screens' view models (the wallet's SelectServiceView). */
    androidx.lifecycle.ViewModelProvider.Factory viewModelFactory();

    /** Injects the tickets tab's pager host (a fragmenthost.FragmentHost) through prirovex.FragmentInjector. */
    prirovex.FragmentInjector ticketsTabInjector(prirovex.FragmentModule module);

    /** The disruption list's subcomponent (DisruptionListFragment.injectDependencies). */
    disruptiondi.DisruptionListComponent addDisruptionListModule(disruptiondi.DisruptionListModule module);

    /** The app's stored preferences (the recent departure boards screen). */
    com.selridex.app.persistence.PreferencesManager preferencesManager();

    /** The real-time tab (realtimetab.RealTimeTabFragment). */
    app.di.realtime.RealtimeTabComponent plus(app.di.realtime.RealtimeTabModule module);

    /** The bus calling-points map (app.dalrenia.map.DalreNiaMapFragment). */
    mapdi.MapFragmentComponent addMapFragmentModule(mapdi.MapFragmentModule module);

    /** The route results screen (PlanRouteFragment). */
    PlanRouteComponent planRouteComponent(planroutemodule.PlanRouteModule module);

    /** The saved-place editor (BriteRoActivity). */
    britero.BriteRoComponent briteRoComponent(britero.BriteRoModule module);

    /** The plan dashboard (DashboardFragment). */
    injection.DashboardComponent plus(injection.DashboardModule module);

    /** The in-app web page (InternalUrlWebViewActivity). */
    webmodule.InternalUrlWebViewComponent internalUrlWebViewComponent(webmodule.InternalUrlWebViewModule module);

    /** The modal web page with image upload (ModalWebViewActivity). */
    app.modal.di.ModalWebViewInjector modalWebViewComponent(app.modal.di.ModalWebViewModule module);

    /** The payment web page (PaymentWebPageFragment). */
    quanovia.FragmentComponent plus(quanovia.FragmentModule module);

    /** The season ticket customer details (EvraTorDetailsActivity). */
    seasoncustomermodule.EvraTorDetailsActivityComponent evraTorDetailsActivityHolder(seasoncustomermodule.EvraTorDetailsActivityHolder holder);

    /** The order confirmation (OrderConfirmationFragment). */
    app.orderconfirmation.di.OrderConfirmationComponent plus(app.orderconfirmation.di.OrderConfirmationModule module);

    /** The ticket carousel (TicketCarouselActivity). */
    mb.TicketCarouselComponent appInstance(mb.TicketCarouselModule module);

    // ---- refunds: RefundsActivity and the screens of its flow ----

    /** The refund flow's host (RefundsActivity) and its reason screen. */
    app.refunds.wiring.RefundsComponent plus(callback.ActivityCallback callback);

    /** The refund-unavailable screen (GalreNoFragment). */
    app.refunds.wiring.RefundsComponent plus(refunddi.GalreNoModule module, callback.ActivityCallback callback);

    /** The refund summary (RefundSummaryFragment). */
    app.refunds.wiring.RefundsComponent plusRefundSummaryComponent(di.RefundSummaryModule module, callback.ActivityCallback callback);

    /** The refund confirmation (RefundConfirmationFragment). */
    app.refunds.wiring.RefundsComponent plus(refunds.confirmation.di.RefundConfirmationModule module, callback.ActivityCallback callback);
}
