/*
 * Supplies the My Account screens: each inject method sets a screen's presenter, repository,
 * config or trackers from AppComponent2's providers and from one account repository provider held
 * by the component. That provider is memoized, so every screen injected by the same instance
 * shares one AccountSession. putInjectors registers the container activity, registration and
 * directory screens in a map keyed by class. Each of those injectors builds a fresh
 * MyAccountComponentImpl for every injection, so those screens each get their own session.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * The My Account subcomponent, in the form Dagger generates, over AppComponent2's bindings.
 * AppComponent's accessor myAccountComponent() returns new MyAccountComponentImpl(this), and
 * AppComponent2's dispatching injector takes putInjectors.
 */
final class MyAccountComponentImpl implements com.selridex.myaccount.MyAccountComponent {
private final AppComponent2 component;

MyAccountComponentImpl(AppComponent2 component) {
    this.component = component;
    // The field is assigned here although it is declared below. A new memoized provider per
    // instance means a new AccountSession per component.
    this.accountRepositoryProvider = accountSessionProvider(component);
}

    private final Provider<app.account.AccountRepository> accountRepositoryProvider;

    /**
     * AccountSession built by its factory over AppComponent2's TicketRepository (AccountRepositoryImpl),
     * secure storage, analytics and AuthDao, with the post-login and post-logout action sets that
     * MyAccountModule provides (both empty).
     */
    static Provider<app.account.AccountRepository> accountSessionProvider(AppComponent2 component) {
        // DoubleCheck builds the session on the first get() and returns that same object on later
        // calls, thread-safely.
        Provider<app.account.AccountSession> session = dagger.internal.DoubleCheck.provider(
                app.account.AccountRepositoryFactory.create(
                        () -> component.accountRepositoryImplProvider.get(),
                        component.secureStorageManagerProvider,
                        component.analyticsManagerProvider,
                        cookie.CookieHelper::new,
                        app.di.PrimarySetFactory.createPrimarySetFactory(new app.di.MyAccountModule()),
                        app.di.SecondarySetFactory.createSecondarySetFactory(new app.di.MyAccountModule()),
                        app.resources.FeatureToggleProvider::new,
                        component.authDaoProvider,
                        component.tealiumAnalyticsProvider));
        // Adapts Provider<AccountSession> to Provider<AccountRepository>; this compiles because
        // AccountSession is assignable to AccountRepository.
        return session::get;
    }

    private app.resources.FeatureToggleProvider featureToggleProvider() {
        return new app.resources.FeatureToggleProvider();
    }

    /**
     * Builds new TicketRowCallbacks over the app context on each call, so the activity's presenter
     * and the Nectar fragment each get their own.
     */
    private config.TicketRowCallbacks nectarLink() {
        return new config.TicketRowCallbacks(component.contextProvider.get());
    }

    @Override
    public void inject(com.selridex.myaccount.MyAccountContainerActivity activity) {
        // Taken once so that the presenter and setFeatureToggle at the end receive the same
        // instance.
        app.resources.FeatureToggleProvider featureToggle = featureToggleProvider();
        activity.setPresenter(new com.selridex.myaccount.MyAccountPresenterImpl(
                accountRepositoryProvider.get(), featureToggle, nectarLink()));
        activity.setTracker(new mt.SchedulerProvider());
        activity.setRouter(new providers.ResourceProvider(component.contextProvider.get()));
        activity.setConfig(new UrlConfig());
        activity.setFeatureToggle(featureToggle);
    }

    @Override
    public void inject(login.LoginFragment fragment) {
        fragment.setRepository(accountRepositoryProvider.get());
    }

    @Override
    public void inject(nectar.NectarFragment fragment) {
        fragment.setRepository(accountRepositoryProvider.get());
        fragment.setNectarLink(nectarLink());
        fragment.setTracker(new app.analytics3.NectarAnalyticsTracker(component.analyticsProvider.get()));
    }

    @Override
    public void inject(communication.CommunicationPreferencesFragment fragment) {
        fragment.setRepository(accountRepositoryProvider.get());
        fragment.setConfig(new UrlConfig());
    }

    @Override
    public void inject(registration.RegistrationFragment fragment) {
        // The repository is asked for only when the form is sent.
        fragment.setPresenter(new registration.RegistrationPresenter(
                component.contextProvider.get(), accountRepositoryProvider));
        fragment.setConfig(new UrlConfig());
        // Sign-in is opened by the nearest host (parent fragment, else activity) that can.
        fragment.setLoginParent(() -> {
            // Walks up the parent chain until it finds a LoginNavigator or reaches the top. For
            // example, a form inside a tab fragment inside a LoginNavigator fragment stops at the
            // second step and calls that host.
            androidx.fragment.app.Fragment parent = fragment.getParentFragment();
            while (parent != null && !(parent instanceof login.LoginNavigator)) {
                parent = parent.getParentFragment();
            }
            // A non-null parent here is already a LoginNavigator. With none, the activity is
            // tried, and if it is not one (or is null) the click does nothing.
            Object host = parent != null ? parent : fragment.getActivity();
            if (host instanceof login.LoginNavigator) {
                ((login.LoginNavigator) host).openLogin();
            }
        });
    }

    @Override
    public void inject(app.directory.DirectoryFragment fragment) {
        // One repository object goes to both the presenter and the fragment.
        app.account.AccountRepository repository = accountRepositoryProvider.get();
        com.selridex.app.persistence.PreferencesManager preferences = component.preferencesManagerProvider.get();
        // The method reference binds the preferences fetched above, so later calls clear searches
        // on that instance.
        fragment.setPresenter(new app.directory.DirectoryPresenter(new UrlConfig(), repository,
                new app.directory.DirectoryAnalytics(), featureToggleProvider(),
                preferences::clearRecentTicketSearches, new app.tickets.TicketRowCallbacks()));
        fragment.setRepository(repository);
    }

    /**
     * Registers the My Account screens with App's dispatching injector, which base.BaseActivity,
     * base.BaseFragment and app.base.BaseFragment ask.
     */
    static void putInjectors(java.util.Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> injectorFactories,
            AppComponent2 component) {
        // Each lookup makes a new builder, so no seed carries over between activities.
        injectorFactories.put(com.selridex.myaccount.MyAccountContainerActivity.class,
                () -> new MyAccountContainerActivityInjectorBuilder(component));
        // The factory ignores its seed and returns an injector that builds a new component for
        // each fragment it injects.
        injectorFactories.put(registration.RegistrationFragment.class,
                () -> (dagger.android.AndroidInjector.Factory<registration.RegistrationFragment>)
                        seed -> fragment -> new MyAccountComponentImpl(component).inject(fragment));
        injectorFactories.put(app.directory.DirectoryFragment.class,
                () -> (dagger.android.AndroidInjector.Factory<app.directory.DirectoryFragment>)
                        seed -> fragment -> new MyAccountComponentImpl(component).inject(fragment));
    }

    /**
     * The AndroidInjector that App's dispatching injector uses for MyAccountContainerActivity.
     */
static final class MyAccountContainerActivityInjectorBuilder
            extends app.di.MyAccountContainerActivityInjector.Builder {
        private final AppComponent2 component;
        private com.selridex.myaccount.MyAccountContainerActivity seedInstance;

        MyAccountContainerActivityInjectorBuilder(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public void seedInstance(com.selridex.myaccount.MyAccountContainerActivity instance) {
            // checkNotNull rejects a null activity with a NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.MyAccountContainerActivityInjector build() {
            // Throws IllegalStateException if seedInstance was never called. The returned injector
            // then injects whatever instance it is given, not the seed.
            Preconditions.checkBuilderRequirement(seedInstance,
                    com.selridex.myaccount.MyAccountContainerActivity.class);
            return instance -> new MyAccountComponentImpl(component).inject(instance);
        }
    }
}
