package app.refunds.reason;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundDetailInteractor;
import refunddetail.RefundDetailPresenter;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Builds the RefundDetailPresenter through the module's providePresenter, handing it a
 * RefundDetailInteractor.
 */
public final class RefundDetailProviderFactory implements d_2<RefundDetailPresenter> {
    private final RefundReasonDetailModule module;

    private final a_2<RefundDetailInteractor> interactorProvider;

    public RefundDetailProviderFactory(RefundReasonDetailModule module, a_2<RefundDetailInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static RefundDetailProviderFactory create(RefundReasonDetailModule module, a_2<RefundDetailInteractor> interactorProvider) {
        return new RefundDetailProviderFactory(module, interactorProvider);
    }

    /**
     * The interactor is looked up again on each call rather than kept, so sharing depends on its
     * source.
     */
    public static RefundDetailPresenter proxyProvide(RefundReasonDetailModule instance, a_2<RefundDetailInteractor> interactorProvider) {
        return provide(instance, interactorProvider.get());
    }

    public static RefundDetailPresenter provide(RefundReasonDetailModule instance, RefundDetailInteractor interactorProvider) {
        // The message text names the non-null rule this provided value must keep.
        return g_2.c(instance.providePresenter(interactorProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundDetailPresenter get() {
        return proxyProvide(module, interactorProvider);
    }
}
