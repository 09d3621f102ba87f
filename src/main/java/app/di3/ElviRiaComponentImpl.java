package app.di3;

import javax.inject.Provider;

/**
 * The ticket delivery screen's injector (app.di.modules.ModuleInjector), in the form Dagger
 * generates. AppComponent's accessor {@code app.di.modules.ModuleInjector elviRiaInjector()}
 * returns new ElviRiaComponentImpl(this, deliveryGatewayProvider), where deliveryGatewayProvider
 * gives an app.checkout.NetworkManager over the TicketBackendApi.
 */
final class ElviRiaComponentImpl implements app.di.modules.ModuleInjector {
    private final AppComponent2 component;
    private final Provider<app.checkout.NetworkGateway> gatewayProvider;

    ElviRiaComponentImpl(AppComponent2 component, Provider<app.checkout.NetworkGateway> gatewayProvider) {
        this.component = component;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public void inject(app.ticketing.ElviRiaFragment fragment) {
        com.selridex.app.persistence.PreferencesManager preferences = component.preferencesManagerProvider.get();
        com.selridex.app.persistence.SecureStorageManager secureStorage = component.secureStorageManagerProvider.get();
        // The options view: the delegate that draws the list, with the fragment as its controller.
        app.obnovio.ElviRiaFragment delegate = new app.obnovio.ElviRiaFragment(fragment);
        delegate.setElviRiaStore(new app.common.NetworkHelper(component.contextProvider.get()));
        delegate.setMPreferencesManager(preferences);
        delegate.setSecureStorage(secureStorage);
        delegate.setFeatureToggleProvider(new app.resources.FeatureToggleProvider());
        fragment.setElviRiaContract(delegate);
        fragment.setCheckoutStore(gatewayProvider.get());
        // The container activity drives the flow (its step title and result).
        fragment.setFlowController((app.ticketing.StatefulView) fragment.requireActivity());
        fragment.setPreferencesManager(preferences);
        fragment.setSecureStorageManager(secureStorage);
    }
}
