/*
 * Supplies the RefundsActivity that RefundReasonDetailModule returns, with get() passing through
 * proxyProvide to provide.
 */
package app.refunds.reason;

import com.selridex.feature.refunds.parent.RefundsActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundParentProviderFactory implements Factory<RefundsActivity> {
    private final RefundReasonDetailModule module;

    public RefundParentProviderFactory(RefundReasonDetailModule module) {
        this.module = module;
    }

    public static RefundParentProviderFactory create(RefundReasonDetailModule module) {
        return new RefundParentProviderFactory(module);
    }

    public static RefundsActivity proxyProvide(RefundReasonDetailModule instance) {
        return provide(instance);
    }

    public static RefundsActivity provide(RefundReasonDetailModule instance) {
        // The result of provideRefundsActivity is null-checked first and cast second. A null
        // result throws NullPointerException with this message before the cast runs.
        return (RefundsActivity) Preconditions.checkNotNull(instance.provideRefundsActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundsActivity get() {
        return proxyProvide(module);
    }
}
