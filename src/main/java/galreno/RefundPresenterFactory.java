/*
 * Dagger factory that stores an Analytics2 provider and a ResourceProvider provider and reads
 * neither until a presenter is requested. get() passes both providers to the static newInstance,
 * which calls get() on each once and hands the values to the RegistrationPresenter constructor.
 */
package galreno;

import analytics.Analytics2;
import providers.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Although it sits in galreno, this builds a RegistrationPresenter. Every get() returns
 * a new instance.
 */
public final class RefundPresenterFactory implements Factory<RegistrationPresenter> {
    private final Provider<Analytics2> analyticsProvider;
    private final Provider<ResourceProvider> repositoryProvider;

    public RefundPresenterFactory(Provider<Analytics2> analyticsProvider,
                                   Provider<ResourceProvider> repositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RefundPresenterFactory create(Provider<Analytics2> analyticsProvider,
                                                 Provider<ResourceProvider> repositoryProvider) {
        return new RefundPresenterFactory(analyticsProvider, repositoryProvider);
    }

    /**
     * Public and static, so code holding its own providers can build a presenter without a
     * factory; an exception thrown by either provider's get() propagates out and no presenter is
     * built.
     */
    public static RegistrationPresenter newInstance(Provider<Analytics2> analyticsProvider,
                                                    Provider<ResourceProvider> repositoryProvider) {
        return new RegistrationPresenter(analyticsProvider.get(), repositoryProvider.get());
    }

    @Override
    public RegistrationPresenter get() {
        return newInstance(analyticsProvider, repositoryProvider);
    }
}
