/*
 * Supplies the RefundStore that RefundReasonDetailModule.provideRefundReasonState returns, with
 * get() passing through proxyProvide to provide.
 */
package app.refunds.reason;

import refunddetail.RefundStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundStoreProviderFactory implements Factory<RefundStore> {
    private final RefundReasonDetailModule module;

    public RefundStoreProviderFactory(RefundReasonDetailModule module) {
        this.module = module;
    }

    public static RefundStoreProviderFactory create(RefundReasonDetailModule module) {
        return new RefundStoreProviderFactory(module);
    }

    public static RefundStore proxyProvide(RefundReasonDetailModule instance) {
        return provide(instance);
    }

    public static RefundStore provide(RefundReasonDetailModule instance) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so get() never hands back a null store.
        return Preconditions.checkNotNull(instance.provideRefundReasonState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundStore get() {
        return proxyProvide(module);
    }
}
