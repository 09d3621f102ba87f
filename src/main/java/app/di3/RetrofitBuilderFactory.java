/*
 * Produces the Retrofit.Builder for injection, resolving the client and the base URL only when get
 * runs. get passes the stored providers to proxyProvideRetrofitBuilder, which calls them in order
 * and hands the results to provideRetrofitBuilder. There NetworkModule.retrofitBuilder is called
 * and a null result is rejected. No builder is kept, so each get returns whatever the module
 * builds for that call.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the Retrofit.Builder that NetworkModule.retrofitBuilder makes from the OkHttpClient and
 * the base URL String.
 */
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> apiClientProvider;

  /**
   * Supplies the base URL String. Any Provider of String fits this type, so the provider passed in
   * decides which string the module receives.
   */
  private final Provider<String> baseUrlProvider;

  public RetrofitBuilderFactory(NetworkModule module, Provider<OkHttpClient> apiClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static RetrofitBuilderFactory create(NetworkModule module,
      Provider<OkHttpClient> apiClientProvider, Provider<String> baseUrlProvider) {
    return new RetrofitBuilderFactory(module, apiClientProvider, baseUrlProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(NetworkModule instance,
      Provider<OkHttpClient> apiClientProvider, Provider<String> baseUrlProvider) {
    return provideRetrofitBuilder(instance, apiClientProvider.get(), baseUrlProvider.get());
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule instance, OkHttpClient apiClient,
      String baseUrl) {
    return checkNotNull(instance.retrofitBuilder(apiClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit.Builder get() {
    return proxyProvideRetrofitBuilder(module, apiClientProvider, baseUrlProvider);
  }
}
