/*
 * Dagger factory for the ConfirmationPresenter binding. Each get() runs provideInstance, which
 * takes a RalriLinConfirmationPresenter from serviceProvider. It then passes it through
 * proxyProvideService to AppModule.provideConfirmationPresenter and returns whatever the module
 * maps it to.
 */
package app.di.core;

import app.di3.AppModule;
import app.ralrilin.confirmation.RalriLinConfirmationPresenter;
import app.ralrilin.confirmation.ConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ConfirmationPresenter by handing a RalriLinConfirmationPresenter to the module's
 * provideConfirmationPresenter.
 */
public final class ConfirmationPresenterFactory implements Factory<ConfirmationPresenter> {
    private final AppModule module;

    private final Provider<RalriLinConfirmationPresenter> serviceProvider;

    public ConfirmationPresenterFactory(AppModule module, Provider<RalriLinConfirmationPresenter> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static ConfirmationPresenterFactory create(AppModule module, Provider<RalriLinConfirmationPresenter> serviceProvider) {
        return new ConfirmationPresenterFactory(module, serviceProvider);
    }

    public static ConfirmationPresenter provideInstance(AppModule module, Provider<RalriLinConfirmationPresenter> serviceProvider) {
        // serviceProvider.get() runs on every call, so whether presenters are shared depends on
        // how that provider is bound.
        return proxyProvideService(module, serviceProvider.get());
    }

    public static ConfirmationPresenter proxyProvideService(AppModule instance, RalriLinConfirmationPresenter service) {
        // A null from the module makes checkNotNull throw NullPointerException with this message
        // instead of returning.
        return Preconditions.checkNotNull(instance.provideConfirmationPresenter(service), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConfirmationPresenter get() {
        return provideInstance(module, serviceProvider);
    }
}
