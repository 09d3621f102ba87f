package galreno;

import analytics.Analytics2;
import providers.ResourceProvider;

/**
 * Although it sits in galreno, this builds a RegistrationPresenter. Every get() returns
 * a new instance.
 */
public final class RefundPresenterFactory implements t10.d_2<RegistrationPresenter> {
    private final u20.a_2<Analytics2> analyticsProvider;
    private final u20.a_2<ResourceProvider> repositoryProvider;

    public RefundPresenterFactory(u20.a_2<Analytics2> analyticsProvider,
                                   u20.a_2<ResourceProvider> repositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RefundPresenterFactory create(u20.a_2<Analytics2> analyticsProvider,
                                                 u20.a_2<ResourceProvider> repositoryProvider) {
        return new RefundPresenterFactory(analyticsProvider, repositoryProvider);
    }

    /**
     * get() is called on both providers at this point. The results are passed in constructor
     * order: analytics first, then resources.
     */
    public static RegistrationPresenter newInstance(u20.a_2<Analytics2> analyticsProvider,
                                                    u20.a_2<ResourceProvider> repositoryProvider) {
        return new RegistrationPresenter(analyticsProvider.get(), repositoryProvider.get());
    }

    @Override
    public RegistrationPresenter get() {
        return newInstance(analyticsProvider, repositoryProvider);
    }
}
