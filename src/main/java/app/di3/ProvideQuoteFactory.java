/*
 * Supplies a Quote made by AppModule.provideQuote from a QuoteRequest. get() resolves the request
 * and then calls proxyProvide, which runs the module and checks for null.
 */
package app.di3;

import app.quote.Quote;
import app.request.QuoteRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideQuoteFactory implements Factory<Quote> {
  private final AppModule module;

  /**
   * Yields the QuoteRequest, fetched once per get().
   */
  private final Provider<QuoteRequest> providerProvider;

  public ProvideQuoteFactory(AppModule module, Provider<QuoteRequest> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Quote provideFromProvider(AppModule module, Provider<QuoteRequest> providerProvider) {
    return proxyProvide(module, providerProvider.get());
  }

  public static Quote proxyProvide(AppModule instance, QuoteRequest provider) {
    // A null Quote throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideQuote(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Quote get() {
    return provideFromProvider(module, providerProvider);
  }
}
