package app.refunds.reason;

import garverix.Analytics2;
import garverix.AnalyticsTracker;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Builds an Analytics2 from the module's provideAnalytics, fed with an AnalyticsTracker.
 */
public final class RefundPresenterProviderFactory implements d_2<Analytics2> {
    private final RefundReasonDetailModule module;

    private final a_2<AnalyticsTracker> presenterProvider;

    public RefundPresenterProviderFactory(RefundReasonDetailModule module, a_2<AnalyticsTracker> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static RefundPresenterProviderFactory create(RefundReasonDetailModule module, a_2<AnalyticsTracker> presenterProvider) {
        return new RefundPresenterProviderFactory(module, presenterProvider);
    }

    /**
     * The tracker is fetched on each call, so every Analytics2 is made with a fresh get() on the
     * tracker source.
     */
    public static Analytics2 proxyProvide(RefundReasonDetailModule instance, a_2<AnalyticsTracker> presenterProvider) {
        return provide(instance, presenterProvider.get());
    }

    public static Analytics2 provide(RefundReasonDetailModule instance, AnalyticsTracker presenterProvider) {
        // The message text is what is reported if provideAnalytics gives null.
        return g_2.c(instance.provideAnalytics(presenterProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Analytics2 get() {
        return proxyProvide(module, presenterProvider);
    }
}
