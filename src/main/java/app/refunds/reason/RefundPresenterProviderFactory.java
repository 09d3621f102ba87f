/*
 * Supplies an Analytics2 to Dagger by passing an AnalyticsTracker to
 * RefundReasonDetailModule.provideAnalytics. get() calls proxyProvide, which resolves the tracker
 * from its provider. It then calls provide, which calls the module and refuses a null result.
 */
package app.refunds.reason;

import app.analytics.Analytics2;
import refundsanalytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RefundPresenterProviderFactory implements Factory<Analytics2> {
    private final RefundReasonDetailModule module;

    /**
     * Yields the AnalyticsTracker that is handed to provideAnalytics, whatever the field's name
     * suggests.
     */
    private final Provider<AnalyticsTracker> presenterProvider;

    public RefundPresenterProviderFactory(RefundReasonDetailModule module, Provider<AnalyticsTracker> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static RefundPresenterProviderFactory create(RefundReasonDetailModule module, Provider<AnalyticsTracker> presenterProvider) {
        return new RefundPresenterProviderFactory(module, presenterProvider);
    }

    public static Analytics2 proxyProvide(RefundReasonDetailModule instance, Provider<AnalyticsTracker> presenterProvider) {
        return provide(instance, presenterProvider.get());
    }

    public static Analytics2 provide(RefundReasonDetailModule instance, AnalyticsTracker presenterProvider) {
        // A null from provideAnalytics makes checkNotNull throw NullPointerException with this
        // message instead of returning null.
        return Preconditions.checkNotNull(instance.provideAnalytics(presenterProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Analytics2 get() {
        return proxyProvide(module, presenterProvider);
    }
}
