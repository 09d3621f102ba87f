package app.di3;

import app.api.transport.TransportApi;
import retrofit2.p_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the TransportApi the module builds from a p_2.b_2 taken from retrofitProvider. The b_2 is
 * fetched on each get(), and this factory holds no instance.
 */
public final class RetrofitServiceFactory implements Factory<TransportApi> {
  private final NetworkModule module;

  private final Provider<p_2.b_2> retrofitProvider;

  public RetrofitServiceFactory(NetworkModule module,
      Provider<p_2.b_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransportApi get() {
    return proxyProvideRetrofitService(module, retrofitProvider);
  }

  public static RetrofitServiceFactory create(NetworkModule module,
      Provider<p_2.b_2> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }

  public static TransportApi proxyProvideRetrofitService(NetworkModule instance,
      Provider<p_2.b_2> retrofitProvider) {
    return provideRetrofitService(instance, retrofitProvider.get());
  }

  public static TransportApi provideRetrofitService(NetworkModule instance,
      p_2.b_2 retrofitProvider) {
    // The message states the module must never return null here.
    return Preconditions.checkNotNull(instance.provideRetrofitService(retrofitProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
