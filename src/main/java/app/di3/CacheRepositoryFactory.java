package app.di3;

import app.payment.basket.BasketPaymentPresenter;
import app.payment.basket.PaymentPresenter;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Despite its name, this yields a PaymentPresenter. It is obtained by passing the
 * BasketPaymentPresenter from cacheProvider to the module's provideCacheRepository.
 */
public final class CacheRepositoryFactory implements d_2<PaymentPresenter> {
  private final AppModule module;

  private final a_2<BasketPaymentPresenter> cacheProvider;

  public CacheRepositoryFactory(AppModule module, a_2<BasketPaymentPresenter> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PaymentPresenter get() {
    return proxyProvideCacheRepository(module, cacheProvider);
  }

  public static CacheRepositoryFactory create(AppModule module,
      a_2<BasketPaymentPresenter> cacheProvider) {
    return new CacheRepositoryFactory(module, cacheProvider);
  }

  public static PaymentPresenter proxyProvideCacheRepository(AppModule instance,
      a_2<BasketPaymentPresenter> cacheProvider) {
    // cacheProvider is asked on every call, so nothing is held between get() calls.
    return provideCacheRepository(instance, cacheProvider.get());
  }

  public static PaymentPresenter provideCacheRepository(AppModule instance,
      BasketPaymentPresenter cacheProvider) {
    return g_2.c(instance.provideCacheRepository(cacheProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
