/*
 * Supplies a configured Retrofit.Builder: get() takes an HttpClient from clientProvider and passes
 * it to ModalWebViewModule.provideRetrofitBuilder, which returns a new builder with that client as
 * call factory. Since each get() yields a new builder, changes a caller makes to one builder do
 * not reach builders handed out later.
 */
package app.modal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.HttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ModalWebViewModule module;

  /**
   * Source of the HttpClient; queried once per get().
   */
  private final Provider<HttpClient> clientProvider;

  public RetrofitBuilderFactory(ModalWebViewModule module, Provider<HttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static RetrofitBuilderFactory create(ModalWebViewModule module,
                                              Provider<HttpClient> clientProvider) {
    return new RetrofitBuilderFactory(module, clientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(ModalWebViewModule module,
                                                        Provider<HttpClient> clientProvider) {
    return provideRetrofitBuilderNonNull(module, clientProvider.get());
  }

  public static Retrofit.Builder provideRetrofitBuilderNonNull(ModalWebViewModule module,
                                                               HttpClient client) {
    // Throws NullPointerException with this message if the module returned null.
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(this.module, this.clientProvider);
  }
}
