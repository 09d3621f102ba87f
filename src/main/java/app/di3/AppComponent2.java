/*
 * Builds the app-wide object graph by hand, in Dagger's generated style. The Builder demands an
 * App and falls back to a new AppModule. The constructor then runs initialize, which wires the app
 * singletons and finally the HTTP stack and backend client. inject(App) copies each singleton into
 * App's fields. The screen methods hand out subcomponent objects or lambda injectors, and these
 * reuse this component's providers. Field initializers run before the constructor body, so any
 * that touch appModule or providers assigned in initialize do so only inside lambdas that run on
 * first get.
 */
package app.di3;

import android.app.Activity;
import android.content.Context;

import com.selridex.app.App;
import com.selridex.app.AppFieldSetters;
import com.selridex.app.notifications.AppNotifications;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;

import java.util.Collections;

import javax.inject.Provider;

import common.FeatureFlags;
import common.Notifier;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import device.Cache;
import events.AppEvents;
import feedback.ApptentiveFeedbackService;
import feedback.EventTracker;
import feedback.FeatureOne;
import feedback.FeatureOneConfig;
import flavour.FlavourProvider;
import flavour.TicketRowCallbacks;
import marketing.TealiumAnalytics;
import reporting.Analytics2;
import reporting.AnalyticsManager;
import reporting.CrashReporter;
import requests.RequestFactory;
import store.SessionStore;

/**
 * AppComponent written in the form Dagger generates: singletons through DoubleCheck, the module's
 * bindings through this package's factories, and App's fields set through AppFieldSetters.
 */
public final class AppComponent2 implements AppComponent {

    /**
     * Kept so that factories created in initialize, and lambdas run later, can read the module's
     * bindings.
     */
    final AppModule appModule;
    /**
     * This field and the provider fields below it stay null until initialize assigns them. Field
     * initializers further down therefore reach them only inside lambdas.
     */
    Provider<App> applicationProvider;
    Provider<Context> contextProvider;
    Provider<PreferencesManager> preferencesManagerProvider;
    Provider<CrashReporter> crashReporterProvider;
    Provider<AppNotifications> appNotificationsProvider;
    Provider<AnalyticsManager> analyticsManagerProvider;
    Provider<TealiumAnalytics> tealiumAnalyticsProvider;
    Provider<Analytics2> analytics2Provider;
    Provider<Notifier> notifierProvider;
    Provider<FeatureFlags> featureFlagsProvider;
    Provider<DataHolder> dataHolderProvider;
    Provider<FlavourProvider> flavourProvider;
    Provider<EventTracker> eventTrackerProvider;
    Provider<FeatureOne> featureOneProvider;
    Provider<Cache> cacheProvider;
    Provider<SessionStore> sessionStoreProvider;
    Provider<AppEvents> appEventsProvider;
    Provider<TicketRowCallbacks> ticketRowCallbacksProvider;
    Provider<RequestFactory> requestFactoryProvider;
    Provider<analytics.Analytics2> analyticsProvider;

    /**
     * appModule must be assigned before initialize, because the factories created there capture
     * it.
     */
    private AppComponent2(AppModule appModule, App application) {
        this.appModule = appModule;
        initialize(application);
    }

    /**
     * The only way to build this component, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers handed to a factory as objects, rather than read inside a lambda, must be assigned
     * before that factory is created. For example, analyticsManagerProvider is set before
     * AnalyticsFactory.create receives it; swapping the two steps would capture null.
     */
    private void initialize(App application) {
        // Always returns the same App, which Builder.build has checked is present.
        this.applicationProvider = InstanceFactory.create(application);
        this.contextProvider = AppContextFactory.create(appModule, applicationProvider);
        // Local and reached only through preferencesManagerProvider. Wrapping both steps means one
        // PreferencesManagerImpl is built, and the module's method runs at most once.
        Provider<PreferencesManagerImpl> preferencesManagerImplProvider =
                DoubleCheck.provider(() -> new PreferencesManagerImpl(contextProvider.get()));
        this.preferencesManagerProvider = DoubleCheck.provider(
                PreferencesManagerFactory.create(appModule, preferencesManagerImplProvider));
        // With DoubleCheck, each constructor runs on the first get only, and every later get
        // returns that same instance.
        this.crashReporterProvider = DoubleCheck.provider(CrashReporter::new);
        this.appNotificationsProvider =
                DoubleCheck.provider(() -> new AppNotifications(contextProvider.get()));
        this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager::new);
        this.tealiumAnalyticsProvider = DoubleCheck.provider(TealiumAnalytics::new);
        this.analytics2Provider = DoubleCheck.provider(Analytics2::new);
        this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(appModule, analyticsManagerProvider));
        this.notifierProvider = DoubleCheck.provider(Notifier::new);
        this.featureFlagsProvider = DoubleCheck.provider(FeatureFlags::new);
        this.dataHolderProvider = DoubleCheck.provider(DataHolder::new);
        this.flavourProvider = DoubleCheck.provider(FlavourProvider::new);
        // Unscoped, so each get builds a new feedback service over the shared preferences.
        Provider<ApptentiveFeedbackService> feedbackServiceProvider =
                () -> new ApptentiveFeedbackService(preferencesManagerProvider.get());
        this.eventTrackerProvider =
                DoubleCheck.provider(FeatureTwoFactory.create(appModule, feedbackServiceProvider));
        // FeatureOneConfig::new acts as an unscoped provider, so a new config is made on each of
        // its gets.
        this.featureOneProvider =
                DoubleCheck.provider(FeatureOneFactory.create(appModule, FeatureOneConfig::new));
        this.cacheProvider = DoubleCheck.provider(Cache::new);
        this.sessionStoreProvider = DoubleCheck.provider(SessionStore::new);
        this.appEventsProvider = DoubleCheck.provider(AppEvents::new);
        this.ticketRowCallbacksProvider = DoubleCheck.provider(TicketRowCallbacks::new);
        this.requestFactoryProvider = DoubleCheck.provider(RequestFactory::new);
        // Runs last, because BackendFactory.create takes flavourProvider and crashReporterProvider
        // as objects, and these must already be set.
        initializeNetwork();
    }

    /**
     * Builds a new injector map on every call. Only MyAccountComponentImpl registers activity
     * classes in it, and the second map passed on is empty. inject(App) is the only caller.
     */
    private DispatchingAndroidInjector<Activity> dispatchingAndroidInjector() {
        java.util.Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> injectorFactories =
                new java.util.HashMap<>();
        MyAccountComponentImpl.putInjectors(injectorFactories, this);
        return DispatchingAndroidInjector_Factory.newInstance(
                injectorFactories, Collections.emptyMap());
    }

    /**
     * Every setter except the account id one receives a DoubleCheck singleton, so App shares these
     * instances with every screen built from this component.
     */
    @Override
    public void inject(App app) {
        AppFieldSetters.setErrorReporter(app, crashReporterProvider.get());
        AppFieldSetters.setNotificationManager(app, appNotificationsProvider.get());
        AppFieldSetters.setPreferencesManager(app, preferencesManagerProvider.get());
        AppFieldSetters.setBootstrapper(app, analyticsManagerProvider.get());
        AppFieldSetters.setMarketingHelper(app, tealiumAnalyticsProvider.get());
        AppFieldSetters.setSettingsStore(app, analytics2Provider.get());
        AppFieldSetters.setConfigStore(app, notifierProvider.get());
        AppFieldSetters.setFeatureFlags(app, featureFlagsProvider.get());
        // The account id is read from preferences right now, through a new factory. Later changes
        // in preferences do not reach App's field.
        AppFieldSetters.setAccountId(app, PreferencesStringFactory.create(appModule, preferencesManagerProvider).get());
        AppFieldSetters.setDataHolder(app, dataHolderProvider.get());
        AppFieldSetters.setSchedulers(app, flavourProvider.get());
        AppFieldSetters.setAndroidInjector(app, dispatchingAndroidInjector());
        AppFieldSetters.setStartupHelper(app, eventTrackerProvider.get());
        AppFieldSetters.setStartupTasks(app, featureOneProvider.get());
        AppFieldSetters.setDeviceIdProvider(app, cacheProvider.get());
        AppFieldSetters.setSessionStore(app, sessionStoreProvider.get());
        AppFieldSetters.setEventBus(app, appEventsProvider.get());
        AppFieldSetters.setThreadScheduler(app, ticketRowCallbacksProvider.get());
        AppFieldSetters.setRequestFactory(app, requestFactoryProvider.get());
        // Runs after all of App's fields are set. It gets the same AnalyticsManager instance that
        // setBootstrapper received.
        KoinStart.start(analyticsManagerProvider.get());
    }




    @Override
    public uievents.UiEventListener uievents(di.AppModule module) {
        // A null module fails here, when the listener is made, rather than later when a fragment
        // is injected.
        di.AppModule checked = Preconditions.checkNotNull(module);
        // provideAppRouter is called again for each fragment the listener handles.
        return fragment -> fragment.analytics = checked.provideAppRouter();
    }







    /**
     * Like most of the plus-style methods below, this throws NullPointerException on a null module
     * and returns a new subcomponent on each call. It passes this so the subcomponent can reach
     * the app singletons.
     */
    @Override
    public app.di.core.FragmentComponent plus(app.di.core.FragmentModule module) {
        return new FragmentComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public app.fragment.di.FragmentInjector plus(app.fragment.di.FragmentModule module) {
        return new PelvoNorComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public tabmodule.BottomBarHostComponent bottomBarHostComponent(tabmodule.BottomBarHostModule module) {
        return new BottomBarHostComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public PreferencesManager preferencesManager() {
        // Always the one shared PreferencesManager.
        return preferencesManagerProvider.get();
    }

    @Override
    public disruptiondi.DisruptionListComponent addDisruptionListModule(disruptiondi.DisruptionListModule module) {
        // Built from the module alone, with no reference to this component.
        return new DisruptionListComponentImpl(Preconditions.checkNotNull(module));
    }

    @Override
    public settingsinjection.SettingsComponent settingsModule(settingsinjection.SettingsModule module) {
        return new SettingsComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public ixratec.ItsoInjectionComponent plus(ixratec.ItsoInjectionModule module) {
        return new ItsoInjectionComponentImpl(Preconditions.checkNotNull(module));
    }

    @Override
    public seatdi.SeatPickerComponent plus(seatdi.SeatPickerModule module) {
        return new SeatPickerComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public demopagedi.DemoPageComponent plus(demopagedi.DemoPageModule module) {
        return new DemoPageComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public serviceselectionmodule.SelectServiceFilterActivityComponent selectServiceFilterActivityHolder(
            serviceselectionmodule.SelectServiceFilterActivityHolder holder) {
        // The preferences are fetched now, when the component is made, not when it injects.
        return new serviceselectionmodule.SelectServiceFilterActivityComponentImpl(Preconditions.checkNotNull(holder),
                preferencesManagerProvider.get());
    }

    @Override
    public app.di.modules.ElviRiaActivityComponent elviRiaActivityHolder(app.di.modules.ElviRiaActivityHolder holder) {
        Preconditions.checkNotNull(holder);
        // The returned injector does nothing. The holder is only checked for null.
        return activity -> { };
    }

    @Override
    public di.TicketSearchComponent plus(di.TicketSearchModule module) {
        return new TicketSearchComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public di.ReviewYourOrderComponent plus(di.ReviewYourOrderModule module) {
        // The activity is looked up only when the Navigator is built. That step casts the module's
        // view to a Fragment, and requireActivity throws IllegalStateException if the fragment is
        // not attached.
        Preconditions.checkNotNull(module);
        // The Navigator is AppModule.navigator over the screen's activity (its Context).
        Provider<app.common.navigation.Navigator> navigatorProvider = NavigatorFactory.create(appModule,
                () -> ((androidx.fragment.app.Fragment) module.provideView()).requireActivity());
        // The backend, tab tracker and payment presenter go in as providers, so they are resolved
        // inside the subcomponent when first asked.
        return new ReviewYourOrderComponentImpl(this, module, ticketBackendApiProvider,
                ticketTabsViewProvider, paymentPresenterProvider, navigatorProvider);
    }

    @Override
    public app.paymentcards.PaymentCardsComponent plus(app.paymentcards.PaymentCardsModule module) {
        // paymentCardsPresenterProvider is unscoped, so the subcomponent can get a new presenter
        // on each request.
        return new PaymentCardsComponentImpl(this, Preconditions.checkNotNull(module), paymentCardsPresenterProvider);
    }

    @Override
    public app.di.modules.ModuleInjector elviRiaInjector() {
        // deliveryGatewayProvider makes a new NetworkManager on each get, over the shared ticket
        // backend.
        return new ElviRiaComponentImpl(this, deliveryGatewayProvider);
    }

    /**
     * Each injection sets a new presenter on the activity, with its own ConfigManager.
     */
    @Override
    public zalvara.SeasonTypesInjector seasonTypesInjector() {
        // The season type list's presenter reads the enabled types from the remote settings.
        return activity -> activity.presenter = new app.garrivex.GarriVexPresenter(new config.ConfigManager());
    }

    /** The remote settings of journey planning, one for the app. */
    final Provider<providers.RemoteConfigProvider> remoteConfigProvider =
            DoubleCheck.provider(providers.RemoteConfigProvider::new);

    @Override
    public app.datetimepicker.di.DateTimePickerComponent plus(app.datetimepicker.di.DateTimePickerModule module) {
        return new DateTimePickerComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public app.injection.TimePickerComponent plus(app.injection.TimePickerModule module) {
        return new TimePickerComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public selvodor.di.SelvoDorComponent plus(selvodor.di.SelvoDorModule module) {
        return new SelvoDorComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public fares.FareSelectionComponent plus(app.fragment.FragmentDependencies module) {
        return new FareSelectionComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public app.di.providers.BikeReservationInjector plus(app.di.providers.BikeReservationModule module) {
        // The backend goes in as a provider, so it is built on first use if nothing has asked for
        // it yet.
        return new BikeReservationComponentImpl(this, Preconditions.checkNotNull(module), ticketBackendApiProvider);
    }

    @Override
    public void inject(com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity activity) {
        // A new subcomponent is created for each injection and is not kept afterwards.
        new ReserveSeatsComponentImpl(this, ticketBackendApiProvider).inject(activity);
    }

    @Override
    public void inject(com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity activity) {
        // As with seat reservation, a new subcomponent is made for this single injection.
        new TicketDetailsComponentImpl(this).inject(activity);
    }

    // The bus tickets screen: its presenter, as its BusTicketsView, and its repository over the
    // backend's bus tickets, through the first-commit BusTicketDetailsModule factories.
    @Override
    public tickets.bus.di.BusTicketDetailsMembersInjector busTicketDetailsInjector() {
        // Each injection creates a new BusTicketDetailsModule over that activity. It then sets the
        // presenter, the repository and the navigator in that order.
        return activity -> {
            tickets.bus.di.BusTicketDetailsModule module = new tickets.bus.di.BusTicketDetailsModule(activity);
            activity.setPresenter(tickets.bus.di.BusTicketPresenterProvider.create(module,
                    ticket.bus.BusTicketsPresenterFactory.create(analyticsProvider)).get());
            // For each injection, the repository's API is created on a Retrofit that is built from
            // whatever retrofitBuilderProvider returns at that moment.
            activity.setRepository(tickets.bus.di.BusTicketRepositoryProvider.create(module,
                    () -> new busticketrepository.BusTicketRepositoryImpl(retrofitBuilderProvider.get().build()
                            .create(busticketrepository.BusTicketApi.class))).get());
            activity.setNavigator(tickets.bus.di.BusTicketNavigatorProvider.create(module).get());
        };
    }

    /**
     * Serves both the subcomponent interface and the Injector interface, and both inject methods
     * run through injectInto.
     */
    private final class ItsoInjectionComponentImpl
            implements ixratec.ItsoInjectionComponent, ixratec.Injector {
        private ItsoInjectionComponentImpl(ixratec.ItsoInjectionModule module) {
        }

        @Override
        public void inject(app.welvimex.ItsoTicketFragment fragment) {
            // Delegates so the two interfaces share one path.
            injectInto(fragment);
        }

        @Override
        public void injectInto(app.welvimex.ItsoTicketFragment injectee) {
            // One ItsoFactory over the fragment feeds both the enabler factory and the framework
            // factory.
            app.di.framework.ItsoFactory itso = new app.di.framework.ItsoFactory(injectee);
            // The second argument is a callback. When it is invoked, it looks up the
            // activity-scoped ItsoSmartcardViewModel and calls nfcDisabled on it. The
            // ViewModelProvider returns the same view model for the same activity.
            injectee.setPresenter(new app.welvimex.ItsoTicketPresenter(
                    app.di.framework.EnablerFactory.create(itso, app.di.framework.FrameworkFactory.create(itso), crashReporterProvider).get(),
                    () -> {
                        // requireActivity is evaluated each time the callback runs, not at
                        // injection, so it throws if the fragment is detached by then.
                        new androidx.lifecycle.ViewModelProvider(injectee.requireActivity())
                                .get(app.welvimex.viewmodel.ItsoSmartcardViewModel.class).nfcDisabled();
                        // Returns Unit so the lambda can stand in for a Kotlin function that
                        // returns Unit.
                        return kotlin.Unit.INSTANCE;
                    }));
        }
    }

    // The backend client, through NetworkModule's factories: one OkHttp client (dispatcher,
    // request handler with the token store over the AuthDao's session token, authenticator
    // renewing with the user's auth token),
    // the Retrofit builder at the base URL UrlConfig.getBackendBaseUrl() names (the system
    // property UrlConfig.BACKEND_BASE_URL_PROPERTY), TransportApi, and over it the
    // TicketBackendApi (SettingsConfig, made by BackendFactory, bound by AppModule).
    private final NetworkModule networkModule = new NetworkModule(() -> this.authDaoProvider.get());
    /**
     * Assigned in initializeNetwork. Until that runs from initialize, these fields are null.
     */
    Provider<data.LocalStore> tokenStoreProvider;
    Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;
    Provider<app.api.transport.TransportApi> transportApiProvider;
    Provider<app.api.transport.SettingsConfig> settingsConfigProvider;
    Provider<app.api.transport.TicketBackendApi> ticketBackendApiProvider;

    /**
     * The chain is built in order: token store, request handler config, OkHttp client, Retrofit
     * builder, TransportApi, SettingsConfig, and then TicketBackendApi. Each step captures the
     * provider object of the step before it.
     */
    private void initializeNetwork() {
        this.tokenStoreProvider = DoubleCheck.provider(TokenStoreFactory.create(networkModule));
        // Unscoped, but it is only read inside the OkHttp client's DoubleCheck below, so it is
        // built once with that client.
        Provider<network.RequestHandlerConfig> requestHandlerConfigProvider = () ->
                new network.RequestHandlerConfig(ProvideTokenFactory.create(networkModule).get(),
                        tokenStoreProvider.get());
        // Each source reads the user auth token from the AuthDao every time it is called, so a
        // renewed token is picked up without rebuilding the client.
        Provider<network.LocationSource> locationSourceProvider = () ->
                () -> authDaoProvider.get().getUserAuthToken();
        // One client for the whole app, built on the first get of anything above it in the chain.
        this.okHttpClientProvider = DoubleCheck.provider(() -> networkModule.httpClient(
                ApiClientFactory.create(networkModule).get(),
                RequestHandlerFactory.create(networkModule, requestHandlerConfigProvider).get(),
                LocationFactory.create(networkModule, locationSourceProvider).get()));
        // Not wrapped in DoubleCheck, so each get goes back to RetrofitBuilderFactory. The bus
        // tickets injector relies on this path.
        this.retrofitBuilderProvider = RetrofitBuilderFactory.create(
                networkModule, okHttpClientProvider, StringFactory.create(networkModule));
        // The TransportApi proxy is created once and shared by the backend client and the
        // post-sales repository.
        this.transportApiProvider = DoubleCheck.provider(
                RetrofitServiceFactory.create(networkModule, retrofitBuilderProvider));
        // Unscoped, but it is only reached through ticketBackendApiProvider's DoubleCheck, so it
        // is built once along that path.
        this.settingsConfigProvider = app.api.transport.BackendFactory.create(
                transportApiProvider, flavourProvider, crashReporterProvider);
        this.ticketBackendApiProvider = DoubleCheck.provider(
                SettingsFactory.create(appModule, settingsConfigProvider));
    }

    // The customer backend's Retrofit API (MyAccountModule through ApiFactory), on the backend
    // client, at the address UrlConfig.getCustomerApiBaseUrl() names.
    final Provider<app.account2.CustomerApi> customerApiProvider = DoubleCheck.provider(() ->
            app.di.ApiFactory.provideApiFromBuilder(new app.di.MyAccountModule(),
                    RetrofitBuilderFactory.provideRetrofitBuilder(networkModule,
                            okHttpClientProvider.get(), new UrlConfig().getCustomerApiBaseUrl())));

    /**
     * contextProvider is read inside the lambda, because it is still null while this initializer
     * runs.
     */
    final Provider<com.selridex.app.persistence.SecureStorageManager> secureStorageManagerProvider =
            DoubleCheck.provider(() -> new com.selridex.app.persistence.SecureStorageManagerImpl(
                    contextProvider.get()));

    /**
     * NetworkModule, declared above, reads this field through a lambda qualified with this. A
     * direct read there would see null, because this field is initialized later.
     */
    final Provider<authflow.AuthDao> authDaoProvider = DoubleCheck.provider(() ->
            new authflow.AuthDaoImpl(secureStorageManagerProvider.get(), new cookie.CookieHelper()));

    // The TicketRepository over CustomerApi; the device UUID is its device id.
    final Provider<app.account2.AccountRepositoryImpl> accountRepositoryImplProvider =
            app.account2.CustomerRepositoryFactory.create(
                    mt.SchedulerProvider::new,
                    customerApiProvider,
                    authDaoProvider,
                    this::deviceId,
                    app.resources.FeatureToggleProvider::new,
                    () -> crashReporterProvider.get());

    /**
     * Hands out the account repository under the TicketRepository type, with no caching of its
     * own.
     */
    private final Provider<app.account.TicketRepository> ticketRepositoryProvider =
            () -> accountRepositoryImplProvider.get();

    // The remote settings the payment calls read: ConfigManagerImpl bound as ConfigManager2.
    // (the module is read when first asked, after the constructor has set it)
    final Provider<config.ConfigManager2> configManagerProvider = DoubleCheck.provider(() ->
            ConfigManagerFactory.create(AppComponent2.this.appModule,
                    com.selridex.app.persistence.ConfigManagerImpl::new).get());

    // The ticket screens' tracker (ticket.tabs.TicketTabsPresenter) as their TicketTabsView.
    final Provider<ticket.tabs.TicketTabsView> ticketTabsViewProvider = ticket.tabs.TicketTabsPresenterFactory.create(
            () -> analyticsManagerProvider.get(), () -> analytics2Provider.get(), () -> eventTrackerProvider.get())::get;

    // The basket's payment presenter: a BasketPaymentPresenter over the ticket backend, with the
    // preferences it reads the device id from, bound as PaymentPresenter (CacheRepositoryFactory).
    final Provider<app.payment.basket.PaymentPresenter> paymentPresenterProvider = () -> paymentPresenter();

    /**
     * Each call creates a new factory and a new BasketPaymentPresenter. The preferences are set
     * through the setter after construction, before the presenter is returned.
     */
    private app.payment.basket.PaymentPresenter paymentPresenter() {
        return CacheRepositoryFactory.create(appModule, () -> {
            app.payment.basket.BasketPaymentPresenter presenter = new app.payment.basket.BasketPaymentPresenter(
                    configManagerProvider.get(), ticketBackendApiProvider.get(), crashReporterProvider.get());
            presenter.setMPreferencesManager(preferencesManagerProvider.get());
            return presenter;
        }).get();
    }

    // The delivery options' gateway: NetworkManager over the ticket backend.
    final Provider<app.checkout.NetworkManager> deliveryGatewayProvider = () ->
            new app.checkout.NetworkManager(ticketBackendApiProvider.get(), new mt.SchedulerProvider());

    // The saved payment cards screen's presenter, paying through the basket's PaymentPresenter.
    final Provider<paymentcards.BasePaymentCardsPresenter> paymentCardsPresenterProvider = () ->
            new paymentcards.PaymentCardsPresenter(new mt.SchedulerProvider(),
                    new paymentcardstracking.AnalyticsProvider(), preferencesManagerProvider.get(),
                    paymentPresenterProvider.get(), new basket.BasketStore(), contextProvider.get());

    /**
     * Reads from preferences on each call, so the account repository always sees the currently
     * stored value.
     */
    private String deviceId() {
        return PreferencesStringFactory.create(appModule, preferencesManagerProvider).get();
    }

    @Override
    public app.api.transport.TicketBackendApi ticketBackendApi() {
        // Returns the single shared backend client, building the network chain on the first call.
        return ticketBackendApiProvider.get();
    }

    @Override
    public app.util.GarvoRiaPresenter garvoRiaPresenter() {
        // A new presenter is made on each call, and the repository is resolved only when the
        // presenter asks for it.
        return new app.util.GarvoRiaPresenter(ticketRepositoryProvider);
    }

    @Override
    public com.selridex.myaccount.MyAccountComponent myAccountComponent() {
        // New each call; it holds this component so it can reach the shared providers.
        return new MyAccountComponentImpl(this);
    }

    @Override
    public di.PurchaseComponent purchaseComponent() {
        return new PurchaseComponentImpl(this);
    }

    @Override
    public di.WalletComponent walletComponent(di.WalletModule module) {
        return new WalletComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory() {
        // A new factory on each call, over this component's providers.
        return new WalletViewModelFactory(this);
    }

    @Override
    public prirovex.FragmentInjector ticketsTabInjector(prirovex.FragmentModule module) {
        // Like the other screen methods, this throws on a null module and returns a new
        // subcomponent.
        return new TicketsTabComponentImpl(this, Preconditions.checkNotNull(module));
    }






    /**
     * Setters reject null at once. build checks whether application was ever set.
     */
    public static final class Builder {
        private AppModule appModule;
        private App application;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder application(App application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException if application was never called.
            Preconditions.checkBuilderRequirement(application, App.class);
            // The module is optional: leaving it out gives a fresh AppModule.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new AppComponent2(appModule, application);
        }
    }

    @Override
    public app.di.realtime.RealtimeTabComponent plus(app.di.realtime.RealtimeTabModule module) {
        return new RealtimeTabComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public mapdi.MapFragmentComponent addMapFragmentModule(mapdi.MapFragmentModule module) {
        // Built from the module alone, like the disruption list.
        return new MapFragmentComponentImpl(Preconditions.checkNotNull(module));
    }

    @Override
    public PlanRouteComponent planRouteComponent(planroutemodule.PlanRouteModule module) {
        return new PlanRouteComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public britero.BriteRoComponent briteRoComponent(britero.BriteRoModule module) {
        return new BriteRoComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public injection.DashboardComponent plus(injection.DashboardModule module) {
        return new DashboardComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public webmodule.InternalUrlWebViewComponent internalUrlWebViewComponent(webmodule.InternalUrlWebViewModule module) {
        // Also built from the module alone.
        return new InternalUrlWebViewComponentImpl(Preconditions.checkNotNull(module));
    }

    @Override
    public app.modal.di.ModalWebViewInjector modalWebViewComponent(app.modal.di.ModalWebViewModule module) {
        return new ModalWebViewComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public quanovia.FragmentComponent plus(quanovia.FragmentModule module) {
        return new PaymentWebPageComponentImpl(this, module);
    }

    @Override
    public seasoncustomermodule.EvraTorDetailsActivityComponent evraTorDetailsActivityHolder(seasoncustomermodule.EvraTorDetailsActivityHolder holder) {
        // The backend and the AuthDao are fetched now, when the component is made.
        return new seasoncustomermodule.EvraTorDetailsActivityComponentImpl(Preconditions.checkNotNull(holder), ticketBackendApiProvider.get(), authDaoProvider.get());
    }

    @Override
    public app.orderconfirmation.di.OrderConfirmationComponent plus(app.orderconfirmation.di.OrderConfirmationModule module) {
        // The backend goes in as a provider and is resolved inside the subcomponent.
        return new OrderConfirmationComponentImpl(this, Preconditions.checkNotNull(module), ticketBackendApiProvider);
    }

    @Override
    public mb.TicketCarouselComponent appInstance(mb.TicketCarouselModule module) {
        // Each injection sets a new presenter over the shared backend. It also sets a
        // ResourceProvider over the app context as the activity's navigator.
        return activity -> {
            activity.presenter = new nb.TicketCarouselPresenter(ticketBackendApiProvider.get());
            activity.navigator = new providers.ResourceProvider(contextProvider.get());
        };
    }

    // ---- refunds: RefundsActivity and the screens of its flow ----

    /** The booking's after-sale state, shared by the refund flow's screens. */
    final Provider<postsales.PostSalesRepository> postSalesRepositoryProvider = DoubleCheck.provider(() ->
            new postsales.PostSalesRepository(transportApiProvider.get(), secureStorageManagerProvider.get()));

    @Override
    public app.refunds.wiring.RefundsComponent plus(callback.ActivityCallback callback) {
        // RefundsComponentImpl's second and third arguments carry the unavailable-screen module
        // and the confirmation module. This method passes null for both, and none of the four
        // refund methods passes the callback on.
        return new RefundsComponentImpl(this, null, null);
    }

    @Override
    public app.refunds.wiring.RefundsComponent plus(refunddi.GalreNoModule module, callback.ActivityCallback callback) {
        // Only the unavailable-screen module is set; it is checked for null first.
        return new RefundsComponentImpl(this, Preconditions.checkNotNull(module), null);
    }

    @Override
    public app.refunds.wiring.RefundsComponent plusRefundSummaryComponent(di.RefundSummaryModule module, callback.ActivityCallback callback) {
        // The summary module is not passed on, so this builds the same component as the
        // one-argument plus.
        return new RefundsComponentImpl(this, null, null);
    }

    @Override
    public app.refunds.wiring.RefundsComponent plus(refunds.confirmation.di.RefundConfirmationModule module, callback.ActivityCallback callback) {
        // Only the confirmation module is set, in the third slot, after a null check.
        return new RefundsComponentImpl(this, null, Preconditions.checkNotNull(module));
    }
}
