package app.refunds.reason;

import com.selridex.feature.refunds.parent.RefundsActivity;
import t10.d_2;
import t10.g_2;

/**
 * Supplies the parent RefundsActivity that the module exposes.
 */
public final class RefundParentProviderFactory implements d_2<RefundsActivity> {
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

    /**
     * This factory has no inputs of its own; whatever provideRefundsActivity returns is passed
     * through.
     */
    public static RefundsActivity provide(RefundReasonDetailModule instance) {
        return g_2.c(instance.provideRefundsActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundsActivity get() {
        return proxyProvide(module);
    }
}
