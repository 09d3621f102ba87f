/*
 * Supplies a RefundDetailPresenter to Dagger by asking RefundReasonDetailModule to build one from
 * an interactor. get() calls proxyProvide, which resolves the interactor from its provider.
 * proxyProvide then calls provide, which calls the module and rejects a null result.
 */
package app.refunds.reason;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundDetailInteractor;
import refunddetail.RefundDetailPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RefundDetailProviderFactory implements Factory<RefundDetailPresenter> {
    private final RefundReasonDetailModule module;

    private final Provider<RefundDetailInteractor> interactorProvider;

    public RefundDetailProviderFactory(RefundReasonDetailModule module, Provider<RefundDetailInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static RefundDetailProviderFactory create(RefundReasonDetailModule module, Provider<RefundDetailInteractor> interactorProvider) {
        return new RefundDetailProviderFactory(module, interactorProvider);
    }

    /**
     * The interactor is resolved on every call. Whether that gives a new or a shared instance is
     * up to the Provider passed in.
     */
    public static RefundDetailPresenter proxyProvide(RefundReasonDetailModule instance, Provider<RefundDetailInteractor> interactorProvider) {
        return provide(instance, interactorProvider.get());
    }

    public static RefundDetailPresenter provide(RefundReasonDetailModule instance, RefundDetailInteractor interactorProvider) {
        // If providePresenter returns null, checkNotNull throws a NullPointerException with this
        // message, so get() either returns a presenter or throws.
        return Preconditions.checkNotNull(instance.providePresenter(interactorProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundDetailPresenter get() {
        return proxyProvide(module, interactorProvider);
    }
}
