/*
 * Produces the TransportApi for the network graph by resolving a Retrofit.Builder and letting
 * NetworkModule.provideRetrofitService turn it into the API. create, the proxy and the provide
 * method each add one step of that chain.
 */
package app.di3;

import app.api.transport.TransportApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the TransportApi the module builds from a Retrofit.Builder taken from retrofitProvider. The builder is
 * fetched on each get(), and this factory holds no instance.
 */
public final class RetrofitServiceFactory implements Factory<TransportApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public RetrofitServiceFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransportApi get() {
    return proxyProvideRetrofitService(module, retrofitProvider);
  }

  public static RetrofitServiceFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }

  public static TransportApi proxyProvideRetrofitService(NetworkModule instance,
      Provider<Retrofit.Builder> retrofitProvider) {
    // A builder is read on every call, so any state the module sets on it carries over between
    // calls only if retrofitProvider returns a shared builder.
    return provideRetrofitService(instance, retrofitProvider.get());
  }

  public static TransportApi provideRetrofitService(NetworkModule instance,
      Retrofit.Builder retrofitProvider) {
    // A null TransportApi from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideRetrofitService(retrofitProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
