/*
 * Builds the PaymentPresenter binding: each get() pulls a BasketPaymentPresenter from
 * cacheProvider, hands it to the module's provideCacheRepository, and checks that the result is
 * not null. The factory keeps only the module and the provider, so whether instances are shared
 * depends on the provider and the module.
 */
package app.di3;

import app.payment.basket.BasketPaymentPresenter;
import app.payment.basket.PaymentPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheRepositoryFactory implements Factory<PaymentPresenter> {
  private final AppModule module;

  private final Provider<BasketPaymentPresenter> cacheProvider;

  public CacheRepositoryFactory(AppModule module, Provider<BasketPaymentPresenter> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PaymentPresenter get() {
    return proxyProvideCacheRepository(module, cacheProvider);
  }

  public static CacheRepositoryFactory create(AppModule module,
      Provider<BasketPaymentPresenter> cacheProvider) {
    return new CacheRepositoryFactory(module, cacheProvider);
  }

  public static PaymentPresenter proxyProvideCacheRepository(AppModule instance,
      Provider<BasketPaymentPresenter> cacheProvider) {
    // The provider is read here, once per call, before the module is invoked.
    return provideCacheRepository(instance, cacheProvider.get());
  }

  public static PaymentPresenter provideCacheRepository(AppModule instance,
      BasketPaymentPresenter cacheProvider) {
    return Preconditions.checkNotNull(instance.provideCacheRepository(cacheProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
